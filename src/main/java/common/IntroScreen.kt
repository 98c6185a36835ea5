/*
 * Lays out the welcome page as one centered column: image, headline, message, then the two action
 * buttons. The side margin follows the window width class. The buttons only call the given
 * callbacks and hold no state of their own.
 */
package common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talnolin.devicediag.free.R

/**
 * The first run's welcome page: what the app shows, a button that goes on to the app ([onStart]) and
 * one that asks to rate it ([onRate]). Wider windows get wider margins.
 */
@Composable
fun IntroScreen(widthSizeClass: WindowWidthSizeClass, onStart: () -> Unit, onRate: () -> Unit) {
    // Only Compact gets 24 dp; Medium and Expanded alike get 96 dp.
    val margin = if (widthSizeClass == WindowWidthSizeClass.Compact) 24.dp else 96.dp
    // spacedBy with CenterVertically puts 16 dp between items and centers the whole group, so
    // spare height goes above and below it rather than between items.
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = margin, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription lets accessibility services treat the image as decorative.
        Image(painterResource(R.drawable.about_img_2), contentDescription = null)
        Text(stringResource(R.string.intro_title), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.intro_message))
        // Emitted in this order, the filled start button sits above the outlined rate button.
        Button(onClick = onStart) { Text(stringResource(R.string.intro_start)) }
        OutlinedButton(onClick = onRate) { Text(stringResource(R.string.rate_app)) }
    }
}

package components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A card that advertises another app with [text]; tapping it runs [onClick]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdCard(text: String, modifier: Modifier, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = modifier) {
        Text(text, Modifier.padding(16.dp))
    }
}

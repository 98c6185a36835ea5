/*
 * Reads the dashboard items from MainViewModelKt and lays them out as tiles. Each click runs that
 * item's onClick in a coroutine of the composition's scope, so the work is cancelled once the
 * dashboard leaves composition.
 */
package com.talnolin.devinfo.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talnolin.devicediag.free.R
import kotlinx.coroutines.launch

/**
 * The dashboard: a tile per dashboard item, two a row, each running the item's onClick (which opens
 * its screen or first asks for its permission), then the entry that opens the build properties.
 */
@Composable
fun MainScreenContent(viewModel: MainViewModelKt, onBuildProperties: () -> Unit) {
    // Keyed on the view model, so the list is fetched once and again only when a different view
    // model is passed, not on every recomposition.
    val items = remember(viewModel) { viewModel.getDashboardItems() }
    val scope = rememberCoroutineScope()
    // Scroll comes before padding, so the 8 dp padding sits inside the scrolled content.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Pairs the items; for example, five items give rows of 2, 2 and 1.
        items.chunked(2).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEach { item ->
                    Card(onClick = { scope.launch { item.onClick(item) } }, modifier = Modifier.weight(1f)) {
                        Column(Modifier.fillMaxWidth().padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                            // The content description is the enum name of the item's screen type,
                            // not a translated string.
                            Image(painterResource(item.icon), contentDescription = item.screenType.name)
                            Text(item.title)
                        }
                    }
                }
            }
        }
        // Placed after the chunked rows, so it always follows the last tile.
        TextButton(onClick = onBuildProperties, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.build_properties))
        }
    }
}

package components

import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A page that a tab row can show: its navigation route and its tab's label. */
interface TabDestination {
    val route: String

    @Composable
    fun label(): String
}

/**
 * A row of tabs, one per destination, with [selected] shown selected (no tab, when it is not one of
 * them); tapping a tab calls [onSelect] with its destination.
 */
@Composable
fun <T : TabDestination> DestinationTabs(destinations: List<T>, selected: T, onSelect: (T) -> Unit) {
    val index = destinations.indexOf(selected)
    ScrollableTabRow(
        selectedTabIndex = index.coerceAtLeast(0),
        indicator = { positions ->
            if (index >= 0) TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(positions[index]))
        }
    ) {
        destinations.forEach { destination ->
            Tab(
                selected = destination == selected,
                onClick = { onSelect(destination) },
                text = { Text(destination.label()) }
            )
        }
    }
}

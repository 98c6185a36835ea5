package navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import components.TabDestination

/** A page of the main screen: its route in the main screen's navigation and its tab label. */
abstract class Screen(override val route: String, private val label: Int) : TabDestination {
    @Composable
    override fun label(): String = stringResource(label)
}

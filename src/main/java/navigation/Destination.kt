package navigation

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import components.TabDestination

/** A tab of the cellular screen: its route in the nav graph and its label. */
abstract class Destination(override val route: String, @StringRes private val labelRes: Int) : TabDestination {
    @Composable
    override fun label(): String = stringResource(labelRes)
}

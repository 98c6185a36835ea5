/*
 * Three tabs of the GPS screen, each pairing a nav route, a GpsDataType and a label string; every
 * tab screen passes the view model's rows for its type to InfoList. The list order below is the
 * tab order that DestinationTabs draws.
 */
package gpsscreens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.talnolin.devicediag.free.R
import com.talnolin.devinfo.gps.GPSViewModelKt
import com.talnolin.devinfo.gps.GpsDataType
import components.InfoList
import components.TabDestination

/** A tab of the GPS screen; [type] names the part of the GPS data it shows (and exports). */
sealed class GpsDestination(override val route: String, val type: GpsDataType, private val labelRes: Int) : TabDestination {
    /**
     * stringResource resolves the label during composition, so it follows the current locale and
     * can only be read from composable code.
     */
    @Composable
    override fun label() = stringResource(labelRes)
}

object GpsInfoDestination : GpsDestination("gps_info", GpsDataType.INFO, R.string.gps_tab_info)
object GpsDetailsDestination : GpsDestination("gps_details", GpsDataType.DETAILS, R.string.gps_tab_details)
object GpsMoreDestination : GpsDestination("gps_more", GpsDataType.MORE, R.string.gps_tab_more)

/**
 * DestinationTabs finds the selected tab by indexOf in this list, so a destination left out of it
 * shows no tab selected.
 */
val gpsDestinations = listOf(GpsInfoDestination, GpsDetailsDestination, GpsMoreDestination)

/** The last fix. */
@Composable
fun GpsInfoScreen(viewModel: GPSViewModelKt) = GpsRows(viewModel, GpsDataType.INFO)

/** The satellites. */
@Composable
fun GpsDetailsScreen(viewModel: GPSViewModelKt) = GpsRows(viewModel, GpsDataType.DETAILS)

/** The receiver and the location providers. */
@Composable
fun GpsMoreScreen(viewModel: GPSViewModelKt) = GpsRows(viewModel, GpsDataType.MORE)

@Composable
private fun GpsRows(viewModel: GPSViewModelKt, type: GpsDataType) {
    /**
     * The rows are asked for again on each recomposition, with the current composition's context
     * and this tab's type.
     */
    InfoList(Modifier.fillMaxSize(), viewModel.rows(LocalContext.current, type))
}

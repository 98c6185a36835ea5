/*
 * Four cellular tab destinations, each a singleton Destination built from a route string and a
 * title string resource. cellularDestinations lists them in the order the tabs appear.
 */
package cellularui

import com.talnolin.devicediag.free.R
import navigation.Destination

/**
 * Listed first by cellularDestinations, so it is the first tab.
 */
object PhoneAndSimDestination : Destination("phone_and_sim", R.string.title_phone_and_sim)

object ActiveNetworkDestination : Destination("active_network", R.string.active_network)

object ConnectedCellsDestination : Destination("connected_cells", R.string.connected_cells)

object CarrierConfigDestination : Destination("carrier_config", R.string.carrier_config)

/** The cellular screen's tabs, in order. */
fun cellularDestinations(): List<Destination> =
    listOf(PhoneAndSimDestination, ActiveNetworkDestination, ConnectedCellsDestination, CarrierConfigDestination)

package cellularui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talnolin.devinfo.cellular.CellularViewModelKt
import components.InfoList

/** Phone and SIM: the phone, its SIM and each active subscription. */
@Composable
fun PhoneAndSimScreen(viewModel: CellularViewModelKt) = InfoList(Modifier.fillMaxSize(), viewModel.phoneAndSim.value)

/** The network that carries mobile data now. */
@Composable
fun ActiveNetworkScreen(viewModel: CellularViewModelKt) = InfoList(Modifier.fillMaxSize(), viewModel.activeNetwork.value)

/** The cells the modem sees, registered or neighbouring. */
@Composable
fun ConnectedCellsScreen(viewModel: CellularViewModelKt) = InfoList(Modifier.fillMaxSize(), viewModel.connectedCells.value)

/** The carrier config keys and values that hold the search text. */
@Composable
fun CarrierConfigScreen(viewModel: CellularViewModelKt) = InfoList(Modifier.fillMaxSize(), viewModel.carrierConfig.value)

/*
 * Shows cellular device information in four tabs held in a Compose navigation graph, and all tabs
 * share one view model. The current route sets the title, the selected tab and whether search is
 * offered. Search is only offered on the carrier config tab, and its text is passed on to the view
 * model as a filter. Export is started from the top bar, and the view model sends back a file
 * through a flow that this activity collects to open the export screen. Updates from the view
 * model start in onResume and stop in onPause.
 */
package com.talnolin.devinfo.cellular

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import cellularui.ActiveNetworkDestination
import cellularui.ActiveNetworkScreen
import cellularui.CarrierConfigDestination
import cellularui.CarrierConfigScreen
import cellularui.ConnectedCellsDestination
import cellularui.ConnectedCellsScreen
import cellularui.PhoneAndSimDestination
import cellularui.PhoneAndSimScreen
import cellularui.cellularDestinations
import com.talnolin.devicediag.free.R
import com.talnolin.devinfo.export.ui.ExportActivity
import components.AppTopBar
import components.DestinationTabs
import components.SearchTopBar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.Destination
import theme.AppTheme
import utils.Utility

class CellularInfoKt : CellularBaseActivity() {
    /**
     * The viewModels delegate gives one instance for this activity that outlives configuration
     * changes, and the same instance is passed to every screen in the NavHost.
     */
    val viewModel by viewModels<CellularViewModelKt>()

    /**
     * Determines the title to be displayed at the top of the screen based on the current destination.
     */
    @Composable
    private fun getTitle(navDest: Destination): String {
        // Any Destination other than the four matched here gets no title text.
        return when(navDest) {
            is PhoneAndSimDestination -> stringResource(R.string.title_phone_and_sim)
            is ActiveNetworkDestination -> stringResource(R.string.active_network)
            is ConnectedCellsDestination -> stringResource(R.string.connected_cells)
            is CarrierConfigDestination -> stringResource(R.string.carrier_config)
            else -> ""
        }
    }

    /**
     * checks if READ_PHONE_STATE is granted.
     */
    private fun checkReadPhoneState(context: Context): Boolean {
        // Android 11 / API 30 onwards.
        if(Build.VERSION.SDK_INT > 29) {
            // On API 29 and lower this method returns false without checking the grant, so the
            // view model is told the permission is missing there.
            return Utility.hasPermission(context, Manifest.permission.READ_PHONE_STATE)
        }
        // LOWER than Android 11
        return false
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The statements written directly in this lambda, such as resetting the search and calling
        // setReadPhoneStateGranted, run again on each recomposition, not just once.
        setContent {

            val context = LocalContext.current

            // Create nav controller
            val navController = rememberNavController()
            // Reading the back stack entry as state makes a route change, including one caused by
            // a back press, recompose the title, the tabs and the search availability.
            val currentBackStackEntry by navController.currentBackStackEntryAsState()
            val currentDestination = currentBackStackEntry?.destination

            val navDestinations = cellularDestinations()


            // Search bar
            var searchValue by rememberSaveable { mutableStateOf("") }
            // rememberSaveable keeps the search text and its visibility across recreation, while
            // searchUnavailable only needs remember because it is recomputed at every composition.
            var showSearch by rememberSaveable { mutableStateOf(false) }
            var searchUnavailable by remember { mutableStateOf(true) }

            // Before the NavHost has a back stack entry, currentDestination is null, so no route
            // matches and the fallback is PhoneAndSimDestination, the same as the graph's start
            // destination.
            var currentNavDestination = navDestinations.firstOrNull {
                it.route == currentDestination?.route
            }?: PhoneAndSimDestination

            // For example, on the carrier config route this is false and the search icon shows,
            // while on any of the other three tabs it is true.
            searchUnavailable = currentNavDestination.route != CarrierConfigDestination.route

            // clear search when not on the carrier config screen
            if(searchUnavailable) {
                // Leaving the carrier config tab closes the bar and resets the view model filter
                // to the cleared text, so going back shows an unfiltered list. While off that tab
                // this runs on every recomposition.
                showSearch = false
                searchValue = ""
                viewModel.updateFilter(searchValue)
            }

            /**
             * Back button handler.
             */
            val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
            // If there is no dispatcher owner, the back click does nothing.
            val onBackClick = { backDispatcher?.onBackPressed() }

            // tell the view model whether PHONE STATE is granted or not.
            viewModel.setReadPhoneStateGranted(checkReadPhoneState(context))

            // observe an export file to open the export screen
            LaunchedEffect(Unit) {
                // Collection runs only while the activity is at least STARTED and is cancelled
                // when it stops. LaunchedEffect(Unit) sets this up once for the life of the
                // composition, and collectLatest drops the handling of an earlier file when a
                // newer one arrives.
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        viewModel.getExportFileFlow().collectLatest { file ->
                            file?.let {
                                // open the export screen with the file
                                val intent = Intent(context, ExportActivity::class.java)
                                // The value goes into the intent under this key, so its type must
                                // be one that Intent.putExtra accepts.
                                intent.putExtra("EXPORT_FILE", file)
                                // Here context is the activity from LocalContext, so starting the
                                // export activity needs no new-task flag.
                                context.startActivity(intent)
                            }
                        }
                    }
                }
            }

            AppTheme {                          // <-- App theme
                Scaffold(

                    // Top bar.
                    topBar = {
                        Column {
                            // This switch only chooses the title bar or the search bar, and the
                            // destination tabs below are shown in both cases.
                            when (showSearch) {
                                false -> {
                                    // onExportClick starts an export, and its file arrives
                                    // through the flow collected above. onBackPressed goes through
                                    // the dispatcher, so NavHost back handling can pop a tab
                                    // before the activity finishes.
                                    AppTopBar(     // search icon in the Top AppBar
                                        title = getTitle(currentNavDestination),
                                        backButton = true,
                                        isTitleBold = true,    // bold title
                                        actions = {
                                            when(true == searchUnavailable) {
                                                // This branch runs only when search is available,
                                                // that is, on the carrier config route.
                                                false ->
                                                    // Show search option
                                                    IconButton(
                                                        onClick = { showSearch = true }
                                                    ) {
                                                        Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.cellular_search))
                                                    }
                                                // hide search option
                                                true -> Unit
                                            }
                                        },
                                        onExportClick = {
                                            viewModel.exportData(context)
                                        },  // export
                                        onBackPressed = { onBackClick() }
                                    )   // top Appbar Compose
                                }

                                // Closing the bar only sets showSearch to false, so the filter
                                // stays applied and the old text comes back when the bar is
                                // reopened.
                                true -> {
                                    /**
                                     * Search bar.
                                     */
                                    SearchTopBar(
                                        textFilter = searchValue,    // filter value
                                        onValueChange = {
                                            // update filter
                                            searchValue = it
                                            viewModel.updateFilter(it)    // filtered
                                        },
                                        onClose = {
                                            // hide search bar
                                            showSearch = false
                                        }
                                    )
                                }
                            }

                            /**
                             * Navigation UI component.
                             */
                            DestinationTabs(
                                navDestinations,
                                onSelect = { destination ->
                                    // do on each nav item click.
                                    navController.navigate(destination.route) {
                                        // With launchSingleTop, selecting the tab that is already
                                        // showing does not push a second copy of it.
                                        launchSingleTop = true
                                        // Every tab switch pops back to the start destination
                                        // without removing it, so the stack holds at most Phone
                                        // and SIM plus one tab. For example, Phone and SIM, then
                                        // Active Network, then Connected Cells leaves the stack as
                                        // Phone and SIM, Connected Cells, so one back press
                                        // returns to Phone and SIM and the next finishes the
                                        // activity.
                                        popUpTo(PhoneAndSimDestination.route)
                                    }
                                },
                                selected = currentNavDestination
                            )
                        }
                    },

                    /**
                     * The screens are defined in a nav graph.
                     */
                    content = { innerPadding ->
                        NavHost(
                            navController,
                            startDestination = PhoneAndSimDestination.route,
                            modifier = Modifier.padding(innerPadding)
                        ) {
                            // These routes must equal the ones in cellularDestinations, or the tab
                            // matching above falls back to Phone and SIM.
                            composable(PhoneAndSimDestination.route) {
                                PhoneAndSimScreen(viewModel)
                            }

                            composable(ActiveNetworkDestination.route) {
                                ActiveNetworkScreen(viewModel)
                            }

                            composable(ConnectedCellsDestination.route) {
                                ConnectedCellsScreen(viewModel)
                            }

                            composable(CarrierConfigDestination.route) {
                                CarrierConfigScreen(viewModel)
                            }
                        }
                    }
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Paired with startUpdates in onResume, so updates run only while the activity is resumed.
        viewModel.stopUpdates()
    }

    override fun onResume() {
        super.onResume()

        // This is also where updates first start after onCreate, because onResume always follows
        // creation.
        viewModel.startUpdates()
    }
}

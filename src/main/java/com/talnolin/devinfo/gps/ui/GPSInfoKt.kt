/*
 * An activity hosts a Compose screen that shows GPS information across three tabbed destinations,
 * all sharing one view model. The content starts the view model's updates and stops them when the
 * composition is disposed. While the activity is at least started, it collects export files from
 * the view model and opens an export activity for each non-null file. The top bar falls back to a
 * string resource title when both titles are blank, and the export button exports for the selected
 * destination. If the view model reports GPS as unavailable on first composition, a dialog
 * offering location settings and a toast are shown.
 */
package com.talnolin.devinfo.gps.ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import com.talnolin.devicediag.free.R
import com.talnolin.devinfo.export.ui.ExportActivity
import com.talnolin.devinfo.gps.GPSViewModelKt

import components.AppTitle
import components.AppTitleWithSubtitle
import components.AppTopBar
import components.DestinationTabs

import dagger.hilt.android.AndroidEntryPoint

import gpsscreens.GpsDetailsDestination
import gpsscreens.GpsDetailsScreen
import gpsscreens.GpsInfoDestination
import gpsscreens.GpsInfoScreen
import gpsscreens.GpsMoreDestination
import gpsscreens.GpsMoreScreen
import gpsscreens.gpsDestinations

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import theme.AppTheme

/**
 * Hilt generates the base class Hilt_GPSInfoKt, which extends ComponentActivity and performs
 * injection so that hiltViewModel can supply the view model.
 */
@AndroidEntryPoint(ComponentActivity::class)
class GPSInfoKt : Hilt_GPSInfoKt() {

    /**
     * The positive button opens the system location settings, and the negative button only
     * dismisses the dialog. Because the dialog is cancelable, back or an outside touch also just
     * closes it.
     */
    private fun showLocationOffDialog() {
        val dialog = AlertDialog.Builder(this)
        dialog.setMessage(R.string.location_off_message)
            .setCancelable(true)
            .setPositiveButton(R.string.ok_button) { _, _ -> openLocationSettings() }
            .setNegativeButton(R.string.cancel) { d, _ -> dismissLocationDialog(d) }
        // The chained setters return the same builder, so creating from the original builder keeps
        // every setting above.
        dialog.create().show()
    }

    /**
     * The settings screen is started without waiting for a result, and nothing here checks GPS
     * availability again afterwards.
     */
    private fun openLocationSettings() {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    private fun dismissLocationDialog(dialog: DialogInterface) {
        dialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            GPSInfoContent()
        }
    }

    @Composable
    private fun GPSInfoContent() {
        val context = LocalContext.current

        // This is requested outside the NavHost, so the same instance is handed to every screen
        // below and is kept across recompositions.
        val viewModel: GPSViewModelKt = hiltViewModel()
        // This call sits in the composable body, so it runs again on every recomposition of
        // GPSInfoContent. The matching stopUpdates is tied only to disposal.
        viewModel.startUpdates()

        // --- Control the NavController from this screen---
        val navController = rememberNavController()
        // The entry is observed as state, so each navigation recomposes this function and updates
        // the selected tab and the export type.
        val currentBackStackEntry by navController.currentBackStackEntryAsState()
        val destination = currentBackStackEntry?.destination
        // Before the NavHost has an entry, or for an unmatched route, this falls back to the info
        // destination. For example, a null route gives GpsInfoDestination.
        val currentDestination = gpsDestinations
            .firstOrNull { it.route == destination?.route }
            ?: GpsInfoDestination
        // -----

        val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // With no dispatcher owner, this lambda does nothing.
        val onBackPressed = { onBackPressedDispatcher?.onBackPressed() }
        ViewModelDisposableEffect(viewModel)
        // The activity itself is the lifecycle owner, so collection follows the activity's started
        // state rather than the composition's.
        RepeatOnStartedCollector(
            owner = this,
            viewModel = viewModel,
            context = context
        )
        val (title, subtitle) = viewModel.getTitles().value
        AppTheme {
            Scaffold(
                topBar = {
                    Column {
                        AppTopBar(
                            title = {
                                if (title.isBlank() && subtitle.isBlank()) {
                                    AppTitle(
                                        stringResource(R.string.activity_title_gps_information)
                                    )
                                } else {
                                    AppTitleWithSubtitle(
                                        title,
                                        subtitle
                                    )
                                }
                            },
                            showBackButton = true,
                            showExportButton = true,
                            onExportClick = {
                                viewModel.exportData(context, currentDestination.type)
                            },
                            onBackClick = { onBackPressed() }
                        )
                        DestinationTabs(
                            destinations = gpsDestinations,
                            onSelect = { target ->
                                navController.navigate(target.route) {
                                    // Tapping the tab that is already selected does not stack a
                                    // second copy of it.
                                    launchSingleTop = true
                                    // This pops everything above the info route but keeps info
                                    // itself. The stack therefore holds at most info plus one
                                    // other tab, and back from any other tab returns to info.
                                    popUpTo(GpsInfoDestination.route)
                                }
                            },
                            selected = currentDestination
                        )
                    }
                }
            ) { innerPadding ->
                NavHost(
                    navController,
                    GpsInfoDestination.route,
                    modifier = Modifier.padding(innerPadding),
                ) {
                    composable(GpsInfoDestination.route) {
                        GpsInfoScreen(viewModel = viewModel)
                    }
                    composable(GpsDetailsDestination.route) {
                        GpsDetailsScreen(viewModel = viewModel)
                    }
                    composable(GpsMoreDestination.route) {
                        GpsMoreScreen(viewModel)
                    }
                }
            }
        }

        // Enable location service if needed (once, not on every recomposition)
        LaunchedEffect(Unit) {
            // Keyed on Unit, so the check runs only on the first composition, not after the user
            // returns from settings.
            if (!viewModel.isGpsAvailable()) {
                showLocationOffDialog()
                Toast.makeText(context, R.string.gps_not_available, Toast.LENGTH_LONG).show()
            }
        }
    }

    @Composable
    private fun RepeatOnStartedCollector(
        owner: LifecycleOwner,
        viewModel: GPSViewModelKt,
        context: Context,
    ) {
        // Keyed on Unit, this starts one coroutine for the composition's lifetime.
        // repeatOnLifecycle cancels the inner block on stop and restarts it on start, so no export
        // activity is launched while the activity is stopped.
        LaunchedEffect(Unit) {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Collect the ViewModel flow on behalf of the UI
                    viewModel.getExportFiles().collectLatest { exportFile ->
                        if (exportFile != null) {
                            // collectLatest cancels handling of an earlier file when a newer one
                            // arrives. Null values are skipped.
                            val intent = Intent(context, ExportActivity::class.java).apply {
                                putExtra("EXPORT_FILE", exportFile)
                            }
                            context.startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun ViewModelDisposableEffect(viewModel: GPSViewModelKt) {
        // Keyed on Unit, so onDispose runs once, when GPSInfoContent leaves the composition, and
        // stops the view model's updates.
        DisposableEffect(Unit) {
            onDispose {
                viewModel.stopUpdates()
            }
        }
    }
}

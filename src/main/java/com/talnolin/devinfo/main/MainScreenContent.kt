/*
 * Builds the app's root screen: while firstRunFlag is true it shows the intro flow, otherwise a
 * scaffold whose top bar and navigation host share one nav controller. Dialogs are later children
 * of the same Box and each is gated by caller-owned state, either a MutableState flag or a
 * view-model value. Dialog callbacks write that state back, so clearing a flag or resetting a
 * status hides its dialog on the next recomposition. Permission dialogs need both a non-NO_MODAL
 * modalState and a non-null permissionRequest on the view model.
 */
package com.talnolin.devinfo.main

import android.content.Context

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import com.talnolin.devicediag.free.R

import common.IntroScreen
import update.UpdateStatus

import model.ModalDialog
import model.PermissionState

import screens.MainScreen
import ui.InfoDialog
import ui.navigationItems

import utils.Utility

/**
 * Main screen composable function.
 * Displays navigation and content for the device info app.
 * @param windowSize WindowSizeClass
 */
@Composable
internal fun MainScreenContent(
    windowSize: WindowSizeClass,
    firstRunFlag: MutableState<Boolean>,
    ratingFlag: MutableState<Boolean>,
    gpsFlag: MutableState<Boolean>,
    activity: DeviceInfoActivity,
    context: Context,
    modalState: MutableState<ModalDialog>,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
) {
    // Navigation controller and current destination
    val navController = rememberNavController()
    // Reading the back stack as Compose State makes each navigation recompose this function, so
    // currentItem and the top bar follow the visible destination.
    val backStackEntry by navController.currentBackStackEntryAsState()
    // Route is null until the NavHost has a destination on the stack, for example on the first
    // composition.
    val currentRoute = backStackEntry?.destination?.route

    // Navigation items
    val items = navigationItems()
    // An unmatched or null route falls back to MainScreen, so the top bar always has an item to
    // show.
    val currentItem = items.find {
        it.route == currentRoute
    } ?: MainScreen

    // Main layout container
    Box(modifier = Modifier.fillMaxSize()) {

        // Show the first-run screen or the main scaffold depending on firstRunFlag
        if (firstRunFlag.value) {
            // The first callback clears firstRunFlag, which swaps this branch for the scaffold.
            // The second sets ratingFlag, which opens the rating dialog further down, even while
            // the intro is still shown.
            IntroScreen(
                windowSize.widthSizeClass,
                { firstRunFlag.value = false },
                { ratingFlag.value = true }
            )
        } else {
            // Page content with scaffold, top bar and navigation host
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    TopBarContent(currentItem, items, activity, context, navController)()
                }
            ) { padding ->
                Box(
                    modifier = Modifier
                        .padding(padding)
                        .background(MaterialTheme.colorScheme.background)
                ) {
                    // Navigation host for main screens
                    NavHost(
                        navController = navController,
                        startDestination = MainScreen.route
                    ) {
                        // NavHostBuilder returns a function that takes the graph builder, and it
                        // is applied to this NavHost's receiver to register the destinations.
                        NavHostBuilder(activity, context, windowSize)(this)
                    }
                }
            }
        }

        // Both buttons clear gpsFlag, so the dialog stays hidden until something sets the flag
        // again.
        if (gpsFlag.value) {
            InfoDialog(
                title = stringResource(R.string.missing_permission),
                message = stringResource(R.string.gps_not_available_in_device),
                singleButton = true,
                confirmText = stringResource(R.string.ok_button),
                onConfirm = { gpsFlag.value = false },
                onDismiss = { gpsFlag.value = false }
            )
        }

        // Modal dialogs for permissions and updates
        if (modalState.value != ModalDialog.NO_MODAL) {
            // When permissionRequest is null nothing is drawn, and modalState keeps its value
            // because no callback runs to reset it.
            activity.viewModel.permissionRequest?.let { modalInfo ->
                if (modalState.value == ModalDialog.PERMISSION_RATIOANAL) {
                    // On confirm, only the first permission in the array is marked
                    // RATIONAL_DISPLAYED, but the launcher requests the whole array. The array
                    // must be non-empty, since first() throws on an empty one. Setting NO_MODAL
                    // afterwards closes the dialog while the system prompt runs.
                    InfoDialog(
                        title = stringResource(R.string.missing_permission),
                        message = stringResource(modalInfo.rationale),
                        dismissText = stringResource(R.string.cancel),
                        confirmText = stringResource(R.string.request_perm),
                        onConfirm = {
                            activity.viewModel.updatePermissionState(
                                modalInfo.permissions.first(),
                                PermissionState.RATIONAL_DISPLAYED
                            )
                            permissionLauncher.launch(modalInfo.permissions)
                            modalState.value = ModalDialog.NO_MODAL
                        },
                        onDismiss = { modalState.value = ModalDialog.NO_MODAL }
                    )
                } else {
                    // Any modal value other than NO_MODAL and PERMISSION_RATIOANAL takes this
                    // branch. It shows the denied message with a single OK button and never
                    // launches a request.
                    InfoDialog(
                        title = stringResource(R.string.missing_permission),
                        message = stringResource(modalInfo.deniedMessage),
                        singleButton = true,
                        confirmText = stringResource(R.string.ok_button),
                        onConfirm = { modalState.value = ModalDialog.NO_MODAL },
                        onDismiss = { modalState.value = ModalDialog.NO_MODAL }
                    )
                }
            }
        }

        // Shown while the status equals UpdateStatus.NO. Both buttons call resetUpdateStatus, and only
        // confirm opens the store.
        if (activity.viewModel.updateStatus.value == UpdateStatus.NO) {
            // Because resetUpdateStatus runs before openPlayStore, the status should no longer be
            // NO when this composes again, so the dialog would not reappear on return.
            InfoDialog(
                title = stringResource(R.string.new_version_title),
                message = stringResource(R.string.new_version_content),
                dismissText = stringResource(R.string.no_thanks),
                confirmText = stringResource(R.string.update),
                onConfirm = {
                    activity.viewModel.resetUpdateStatus()
                    Utility.openPlayStore(context)
                },
                onDismiss = { activity.viewModel.resetUpdateStatus() }
            )
        }

        // Rating dialog
        if (ratingFlag.value) {
            // Confirm opens the store and then clears ratingFlag, while dismiss only clears it.
            // Either way the prompt returns only if ratingFlag is set again, by the intro callback
            // or by code outside this function.
            InfoDialog(
                title = stringResource(R.string.rate_app),
                message = stringResource(R.string.rta_dialog_message),
                confirmText = stringResource(R.string.rateit),
                dismissText = stringResource(R.string.no_thanks),
                onConfirm = {
                    Utility.openPlayStore(context)
                    ratingFlag.value = false
                },
                onDismiss = { ratingFlag.value = false }
            )
        }
    }
}

/*
 * Builds the main screen's header as a callable composable. It stacks the app-name top bar, whose
 * export tap becomes an ExportAction over the activity, and the destination tabs, whose taps go to
 * DestinationClickAction over the navigation controller.
 */
package com.talnolin.devinfo.main

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.talnolin.devicediag.free.R
import components.DestinationTabs
import components.TopBar
import navigation.Screen
import screens.MainScreen

/**
 * destination is shown as the selected tab. It also sets the top bar's main form, which holds only
 * when it equals MainScreen.
 */
class TopBarContent(
    private val destination: Screen,
    private val destinations: List<Screen>,
    private val activity: DeviceInfoActivity,
    private val context: Context,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke() {
        Column {
            // Column stacks children in declaration order, so the tabs render below the top bar.
            TopBar(
                title = stringResource(R.string.app_name),
                isMain = destination == MainScreen,
                onExport = ExportAction(
                    activity = activity,
                    context = context,
                ),
            )
            DestinationTabs(
                destinations = destinations,
                onSelect = DestinationClickAction(navController = navController),
                selected = destination,
            )
        }
    }
}

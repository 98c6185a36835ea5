/*
 * Supplies the device destination's composable body. The NavHost calls invoke with each back stack
 * entry, and it renders DeviceScreenContent from the activity's shared view model and the window
 * width class.
 */
package com.talnolin.devinfo.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.material3.windowsizeclass.WindowSizeClass

class DeviceRoute(
    private val activity: DeviceInfoActivity,
    private val windowSize: WindowSizeClass,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // widthSizeClass is read from windowSize each time this route composes.
        DeviceScreenContent(
            viewModel = activity.viewModel,
            widthSizeClass = windowSize.widthSizeClass,
        )
    }
}

package com.talnolin.devinfo.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.material3.windowsizeclass.WindowSizeClass

class DeviceRoute(
    private val activity: DeviceInfoActivity,
    private val deviceState: WindowSizeClass,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // uiState is read from deviceState each time this route composes.
        DeviceScreenContent(
            viewModel = activity.viewModel,
            uiState = deviceState.widthSizeClass,
        )
    }
}

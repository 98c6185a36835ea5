package com.talnolin.devinfo.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import g0.c

class DeviceRoute(
    private val activity: DeviceInfoActivity,
    private val deviceState: c,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // uiState is read from deviceState each time this route composes.
        DeviceScreenContent(
            viewModel = activity.viewModelOf(),
            uiState = deviceState.a(),
        )
    }
}

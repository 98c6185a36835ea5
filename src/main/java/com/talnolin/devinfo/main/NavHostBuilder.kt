/*
 * Builds the navigation graph with two destinations, the main screen and the device screen, keyed
 * by their routes. Each time a destination's content lambda runs, it creates a new route object
 * and hands it the back stack entry, reusing the activity, context and window size captured here.
 */
package com.talnolin.devinfo.main

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import screens.DeviceScreen
import screens.MainScreen

class NavHostBuilder(
    private val activity: DeviceInfoActivity,
    private val context: Context,
    private val windowSize: WindowSizeClass,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        buildNavHost(builder)
    }
    fun buildNavHost(builder: NavGraphBuilder) {
        builder.composable(
            route = MainScreen.route,
            content = { MainRoute(activity, context)(it) },
        )
        builder.composable(
            route = DeviceScreen.route,
            content = { DeviceRoute(activity, windowSize)(it) },
        )
    }
}

/*
 * Builds the main destination: the dashboard of the activity's view model, with build properties
 * opened by an OpenBuildPropertiesAction.
 */
package com.talnolin.devinfo.main

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

class MainRoute(
    private val activity: DeviceInfoActivity,
    private val context: Context,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // backStackEntry is unused; the view model is read from the activity on each composition.
        MainScreenContent(
            viewModel = activity.viewModel,
            onBuildProperties = OpenBuildPropertiesAction(
                activity = activity,
                context = context,
            ),
        )
    }
}

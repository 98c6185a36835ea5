/*
 * Shows camera information in a Compose UI with tabs and a top bar, and can hand an export off to
 * ExportActivity. The view model's camera count decides the tab list through Destinations.of. The
 * same list registers one navigation route per Detail tab. Choosing a tab stores the camera index
 * in selectedCamera and navigates. Each Detail route then renders PreviewScreen for that stored
 * index. Export is a round trip: the top bar calls startExport, and non-null values on exportFlow
 * start ExportActivity.
 */
package com.talnolin.devinfo.camera

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.talnolin.devicediag.free.R
import com.talnolin.devinfo.export.ui.ExportActivity
import com.talnolin.devinfo.camera.CameraScreen
import cameraui.Destinations
import cameraui.Detail
import cameraui.Home
import com.talnolin.devinfo.camera.PreviewScreen
import com.talnolin.devinfo.main.BaseActivity
import components.DestinationTabs
import components.TopBar
import theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CameraInfoKt : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // viewModel() scopes the view model to this activity, so CameraScreen, PreviewScreen
            // and the export collector all share one instance, and it outlives configuration
            // changes.
            val viewModel: CameraViewModelKt = viewModel()
            // Starts at camera index 0 until a Detail tab is chosen; kept, as the route is, when
            // the activity is recreated.
            val selectedCamera = rememberSaveable { mutableStateOf(0) }

            val navController = rememberNavController()
            // Observed as state, so each navigation recomposes this block and currentDest follows
            // the route actually shown.
            val backStackEntry by navController.currentBackStackEntryAsState()
            val currentDestination = backStackEntry?.destination

            // 1. Choose destinations using cameraCount
            val cameraCount = viewModel.cameraCountState.value
            // Recomputed on every recomposition, so a change in cameraCount rebuilds both the tab
            // row and the set of Detail routes below.
            val destinations = Destinations.of(cameraCount)

            // 2. Find current destination from graph
            val currentDest = destinations.find { it.route == currentDestination?.route } ?: Home

            // 3. Handle export
            val context = LocalContext.current
            // Compose back dispatcher
            val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

            // With no dispatcher owner in scope, the back button does nothing.
            val onBackPressed: () -> Unit = {
                backDispatcher?.onBackPressed()
            }

            // 4. Collect export events safely
            LaunchedEffect(Unit) {
                // Collection runs only while the activity is at least STARTED. It is cancelled on
                // stop and started again on the next start, so ExportActivity is never launched
                // from a stopped screen.
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        // collectLatest cancels handling of an older value when a newer one
                        // arrives; null values are skipped.
                        viewModel.exportFlow.collectLatest { data ->
                            if (data != null) {
                                val intent = Intent(context, ExportActivity::class.java).apply {
                                    putExtra("EXPORT_FILE", data)
                                }
                                context.startActivity(intent)
                            }
                        }
                    }
                }
            }


            // 5. UI
            AppTheme {
                Scaffold(
                    topBar = {
                        Column {
                            // Export is fire-and-forget here: startExport's result comes back only
                            // through exportFlow, collected above.
                            TopBar(
                                title = stringResource(R.string.title_activity_camera_info),
                                showBack = true,
                                showExport = true,
                                onBack = { onBackPressed() },
                                onExport = { viewModel.startExport(context) }
                            )

                            // For a Detail tab, the index is written before navigate, so the
                            // PreviewScreen composed for the new route already reads the chosen
                            // camera.
                            DestinationTabs(
                                destinations = destinations,
                                selected = currentDest,
                                onSelect = { destination ->
                                    if (destination is Detail)
                                        selectedCamera.value = destination.index
                                    navController.navigate(destination.route) {
                                        // Tapping the tab that is already shown does not push a
                                        // second copy of the same route.
                                        launchSingleTop = true
                                        // Pops everything above Home before pushing, so the stack
                                        // is at most two deep. For example, Home → Detail 0 →
                                        // Detail 1 leaves only Home and Detail 1, and back goes to
                                        // Home.
                                        popUpTo(Home.route) // reset backstack to Home
                                    }
                                }
                            )
                        }
                    }
                ) { innerPadding ->

                    NavHost(
                        navController = navController,
                        startDestination = Home.route,
                        modifier = Modifier.padding(innerPadding)
                    ) {
                        // Home is also the start destination, so it is the fallback tab when no
                        // route matches.
                        composable(Home.route) {
                            CameraScreen(viewModel)
                        }

                        // 6. Dynamically register Detail screens
                        destinations.forEach { dest ->
                            if (dest is Detail) {
                                // Every Detail route shows the camera held in selectedCamera, not
                                // a value stored in the route itself.
                                composable(dest.route) {
                                    PreviewScreen(
                                        cameraId = selectedCamera.value,
                                        viewModel = viewModel
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

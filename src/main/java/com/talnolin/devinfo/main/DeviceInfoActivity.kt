/*
 * Shows a splash screen, starts the ads SDK, then builds a Compose tree that owns local UI flags
 * for first run, rating, GPS and the modal dialog. These flags and a multiple-permission launcher
 * are passed to both MainScreenContent and CollectWhileStarted, so the screen and the event
 * collector read and write the same state. Permission results come back through the launcher
 * callback into the view model: every result records a state, and grants also set a matching
 * boolean flag. Each composition also re-reads the fine location permission and pushes freshly
 * fetched device info into the view model.
 */
package com.talnolin.devinfo.main

import android.Manifest
import android.os.Bundle

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import com.google.android.gms.ads.MobileAds

import model.ModalDialog
import model.PermissionState

import theme.AppTheme

import utils.Utility

/**
 * Hosts the Compose UI and handles runtime permission requests.
 */
class DeviceInfoActivity : BaseActivity() {

    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes, while the
     * state remembered inside setContent does not.
     */
    internal val viewModel: MainViewModelKt by viewModels()

    @Composable
    private fun observePermissionRequestResult(): ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>> {
        // The callback receives one entry per requested permission, and each entry is recorded as
        // GRANTED or DENIED whatever the outcome.
        return rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { resultMap ->
            resultMap.forEach { (permission, granted) ->
                viewModel.updatePermissionState(
                    permission = permission,
                    state = if (granted) PermissionState.GRANTED else PermissionState.DENIED)

                // Denials change only the state recorded above, because these flags are only ever
                // set to true here. For example, {CAMERA=true, READ_PHONE_STATE=false} sets
                // cameraPermissionMutable and leaves extendedInfoEnabled unchanged. Permissions
                // missing from the when are recorded but set no flag.
                if (granted) {
                    when (permission) {
                        Manifest.permission.ACCESS_FINE_LOCATION -> viewModel.locationPermissionMutable.value = true
                        Manifest.permission.READ_PHONE_STATE -> viewModel.extendedInfoEnabled.value = true
                        Manifest.permission.WRITE_EXTERNAL_STORAGE -> viewModel.storagePermissionMutable.value = true
                        Manifest.permission.CAMERA -> viewModel.cameraPermissionMutable.value = true
                        Manifest.permission.READ_PHONE_NUMBERS -> viewModel.phoneNumbersPermissionMutable.value = true
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, which is the order the splashscreen library expects.
        installSplashScreen()

        super.onCreate(savedInstanceState)
        // The initialization completion callback is empty, so its result is not acted on.
        MobileAds.initialize(this) {}

        setContent {
            val context = LocalContext.current
            val permissionLauncher = observePermissionRequestResult()
            // Guards the one-time launch action in the SideEffect below; the by delegate lets it
            // be assigned directly.
            var launchEvent by remember { mutableStateOf(false) }
            val firstRunFlag = remember { mutableStateOf(false) }
            val ratingFlag = remember { mutableStateOf(false) }
            val gpsFlag = remember { mutableStateOf(false) }
            val showModalDialog = remember { mutableStateOf(ModalDialog.NO_MODAL) }
            // Derived from the activity's current window, so it is recalculated when the window
            // size changes.
            val windowSizeClass = calculateWindowSizeClass(this@DeviceInfoActivity)

            // The Unit key starts this coroutine once when the content enters composition and
            // cancels it only when the content leaves.
            LaunchedEffect(key1 = Unit) {
                // Collect view model events while the activity is started.
                CollectWhileStarted(this@DeviceInfoActivity, context, permissionLauncher, showModalDialog, firstRunFlag, gpsFlag)()
            }

            AppTheme {
                MainScreenContent(
                    windowSize = windowSizeClass,
                    firstRunFlag = firstRunFlag,
                    ratingFlag = ratingFlag,
                    gpsFlag = gpsFlag,
                    activity = this@DeviceInfoActivity,
                    context = context,
                    modalState = showModalDialog,
                    permissionLauncher = permissionLauncher
                )
            }

            // Runs on every recomposition, so the flag also picks up permission changes made
            // outside this launcher, such as in system settings.
            viewModel.locationPermissionMutable.value =
                Utility.hasPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION)

            // Runs after every successful composition.
            SideEffect {
                // SideEffect runs after every recomposition, so the remembered flag makes
                // DeviceInfoActivityLaunchAction fire once per composition. Remembered state is lost when the
                // activity is recreated, so it fires again after that.
                if (!launchEvent) {
                    launchEvent = true
                    DeviceInfoActivityLaunchAction(this@DeviceInfoActivity, ratingFlag)()
                }
            }

            // Like the permission check above, this runs on every recomposition, so device info is
            // fetched again each time.
            viewModel.updateDeviceInfo(Utility.fetchDeviceInfo(context))
        }
    }
}

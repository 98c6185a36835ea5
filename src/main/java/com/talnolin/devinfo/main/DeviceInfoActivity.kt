package com.talnolin.devinfo.main

import android.Manifest
import android.content.Intent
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.gms.ads.MobileAds
import com.talnolin.devinfo.export.ui.ExportActivity

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import model.ModalDialog
import model.PermissionState

import theme.DeviceInfoTheme

import utils.Utility

/**
 * Hosts the Compose UI and handles runtime permission requests.
 */
class DeviceInfoActivity : BaseActivity() {

    private val viewModel: MainViewModelKt by viewModels()

    @Composable
    private fun observePermissionRequestResult(): ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>> {
        return rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { resultMap ->
            resultMap.forEach { (permission, granted) ->
                viewModel.updatePermissionState(
                    permissionName = permission,
                    status = if (granted) PermissionState.GRANTED else PermissionState.DENIED)

                // Grants only ever set these flags to true. A denial updates the permission state
                // but never clears a flag.
                if (granted) {
                    when (permission) {
                        Manifest.permission.ACCESS_FINE_LOCATION -> viewModel.networkStatePermission.value = true
                        Manifest.permission.READ_PHONE_STATE -> viewModel.extendedInfoPermission.value = true
                        Manifest.permission.WRITE_EXTERNAL_STORAGE -> viewModel.storagePermission.value = true
                        Manifest.permission.CAMERA -> viewModel.cameraPermission.value = true
                        Manifest.permission.READ_PHONE_NUMBERS -> viewModel.phoneNumbersPermission.value = true
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash screen must be installed before super.onCreate.
        installSplashScreen()

        super.onCreate(savedInstanceState)
        MobileAds.initialize(this) {}

        setContent {
            val context = LocalContext.current
            val permissionLauncher = observePermissionRequestResult()
            var launchEvent by remember { mutableStateOf(false) }
            var dataLoadedFlag by remember { mutableStateOf(false) }
            var enableSerialDialog by remember { mutableStateOf(false) }
            var showModalDialog by remember { mutableStateOf(ModalDialog.NO_MODAL) }
            val windowSizeClass = calculateWindowSizeClass(this@DeviceInfoActivity)

            // Unit keys this effect to start once per composition. repeatOnLifecycle cancels every
            // collector when the activity stops and restarts them on start, so events sent while
            // stopped are not collected here.
            LaunchedEffect(key1 = Unit) {
                // Collect view model events while the activity is started.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        viewModel.exportEventsFlow.collectLatest { path ->
                            if (path != null) {
                                val intent = Intent(context, ExportActivity::class.java)
                                intent.putExtra("EXPORT_FILE", path)
                                context.startActivity(intent)
                            }
                        }
                    }
                    launch {
                        viewModel.screenEvents.collectLatest { screen ->
                            val intent = Intent(context, screen)
                            context.startActivity(intent)
                        }
                    }
                    launch {
                        viewModel.permissionRequestFlow.collectLatest { permissionRequest ->
                            if (shouldShowRequestPermissionRationale(permissionRequest.permissions.first())) {
                                showModalDialog = ModalDialog.PERMISSION_RATIOANAL
                            } else if (permissionRequest.status != PermissionState.DENIED_FOREVER) {
                                showModalDialog = ModalDialog.NO_MODAL
                                permissionLauncher.launch(permissionRequest.permissions)
                            } else {
                                showModalDialog = ModalDialog.PERMISSION_DENIED_FOREVER
                            }
                        }
                    }
                    launch {
                        viewModel.dataLoadedEvent.collectLatest {
                            dataLoadedFlag = true
                        }
                    }
                }
            }

            DeviceInfoTheme {
                MainScreenContent(
                    windowSizeClass = windowSizeClass,
                    launchEvent = launchEvent,
                    enableSerialDialog = enableSerialDialog,
                    dataLoadedFlag = dataLoadedFlag,
                    viewModel = viewModel,
                    context = context,
                    showModalDialog = showModalDialog,
                    permissionLauncher = permissionLauncher
                )
            }

            // This runs on every recomposition, so it reflects the current location grant,
            // including a revocation made outside the app.
            viewModel.networkStatePermission.value =
                Utility.hasPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION)

            // Runs after every successful composition.
            SideEffect {
                // SideEffect runs after every recomposition, so the remembered flag makes
                // onAppLaunched fire once per composition. Remembered state is lost when the
                // activity is recreated, so it fires again after that.
                if (!launchEvent) {
                    launchEvent = true
                    viewModel.onAppLaunched()
                }
            }

            // Device info is fetched again on every recomposition.
            viewModel.updateDeviceInfo(Utility.fetchDeviceInfo(context))
        }
    }
}

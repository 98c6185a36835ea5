package com.talnolin.devinfo.main

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.ModalDialog

class LaunchEventJobs(
    private val activity: DeviceInfoActivity,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val showModalDialog: MutableState<ModalDialog>,
    private val firstRunFlag: MutableState<Boolean>,
    private val gpsFlag: MutableState<Boolean>,
) {
    /**
     * Must be assigned before invoke(); otherwise UninitializedPropertyAccessException is thrown.
     */
    lateinit var scope: CoroutineScope

    /**
     * Starts five independent coroutines in scope; cancelling scope cancels all of them together.
     */
    operator fun invoke() {
        scope.launch { ObserveScreenEvents(activity, context)() }
        scope.launch { ObserveExportEvents(activity, context)() }
        scope.launch { RequestPermissions(activity, launcher, showModalDialog)() }
        scope.launch {
            CollectFirstRunFlag(activity, firstRunFlag)()
        }
        // each location request event (a device without a GPS receiver) shows the no-GPS dialog
        scope.launch { activity.viewModel.locationRequestsFlow.collect { SetFlagTrueAction(gpsFlag)() } }
    }
}

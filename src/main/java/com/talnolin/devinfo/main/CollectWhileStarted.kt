/*
 * Runs the activity's event jobs only while its lifecycle is at least STARTED. Each time it
 * reaches STARTED, repeatOnLifecycle opens a fresh scope and LaunchEventJobs launches its
 * coroutines into it. Dropping below STARTED cancels that scope and every job in it, and the next
 * start launches them again.
 */
package com.talnolin.devinfo.main

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import model.ModalDialog

class CollectWhileStarted(
    private val activity: DeviceInfoActivity,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val showModalDialog: MutableState<ModalDialog>,
    private val firstRunFlag: MutableState<Boolean>,
    private val gpsFlag: MutableState<Boolean>,
) {
    /**
     * Suspends until the lifecycle is destroyed, because repeatOnLifecycle only returns then.
     */
    suspend operator fun invoke() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The repeat scope is assigned before invoke(), because all five jobs launch into it.
            LaunchEventJobs(
                activity = activity,
                context = context,
                launcher = launcher,
                showModalDialog = showModalDialog,
                firstRunFlag = firstRunFlag,
                gpsFlag = gpsFlag,
            ).also { it.scope = this }()
        }
    }
}

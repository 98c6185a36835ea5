/*
 * Collects the view model's permission requests for as long as the calling coroutine runs. For
 * each request it publishes one dialog state into showModalDialog. Only the middle branch hands
 * the permissions to the result launcher.
 */
package com.talnolin.devinfo.main

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.collectLatest
import model.ModalDialog
import model.PermissionState

/** Answers each permission request: the rationale dialog, the system request, or the denied-for-good dialog. */
class RequestPermissions(
    private val activity: DeviceInfoActivity,
    private val launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val showModalDialog: MutableState<ModalDialog>,
) {
    suspend operator fun invoke() {
        // collectLatest drops an earlier request when a newer one arrives. No branch here
        // suspends, so each request is fully handled before the next.
        activity.viewModel.permissionRequestFlow.collectLatest { permissionRequest ->
            if (activity.shouldShowRequestPermissionRationale(permissionRequest.permissions.first())) {
                // Only the first permission decides whether the rationale is shown, and an empty
                // permissions array would make first() throw.
                showModalDialog.value = ModalDialog.PERMISSION_RATIOANAL
            } else if (permissionRequest.status != PermissionState.DENIED_FOREVER) {
                // Any status other than DENIED_FOREVER reaches here. The dialog is cleared before
                // the system request so no modal stays over it.
                showModalDialog.value = ModalDialog.NO_MODAL
                launcher.launch(permissionRequest.permissions)
            } else {
                showModalDialog.value = ModalDialog.PERMISSION_DENIED_FOREVER
            }
        }
    }
}

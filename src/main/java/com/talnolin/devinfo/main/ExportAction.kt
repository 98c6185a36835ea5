/*
 * Callback that asks the activity's view model to export device info, passing the given context.
 */
package com.talnolin.devinfo.main

import android.content.Context

class ExportAction(
    private val activity: DeviceInfoActivity,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        export()
    }
    fun export() {
        activity.viewModel.exportDeviceInfo(context)
    }
}

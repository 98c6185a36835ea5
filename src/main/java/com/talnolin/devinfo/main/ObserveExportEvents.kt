package com.talnolin.devinfo.main

import android.content.Context
import android.content.Intent
import com.talnolin.devinfo.export.ui.ExportActivity
import kotlinx.coroutines.flow.collectLatest

/** Opens the export screen on the file each finished export of the device info wrote. */
class ObserveExportEvents(
    private val activity: DeviceInfoActivity,
    private val context: Context,
) {
    suspend operator fun invoke() {
        activity.viewModel.exportEventsFlow.collectLatest { path ->
            if (path != null) {
                val intent = Intent(context, ExportActivity::class.java)
                intent.putExtra("EXPORT_FILE", path)
                context.startActivity(intent)
            }
        }
    }
}

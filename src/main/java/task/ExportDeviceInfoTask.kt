package task

import android.content.Context
import export.ExportTask

/** Exports everything the dashboard knows: the main view model's rows, written as any export is. */
class ExportDeviceInfoTask(context: Context, fileName: String, listener: ExportListener) :
    ExportTask(context, fileName, listener)

package tasks

import android.content.Context
import export.ExportTask

/** Exports the build properties: the properties view model's rows, written as any export is. */
class PropertyExportTask(context: Context, fileName: String, listener: ExportListener) :
    ExportTask(context, fileName, listener)

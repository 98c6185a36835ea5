/*
 * loadData reads memory and storage into a list of rows held in Compose state, which the screen
 * observes through items. buildRows puts two export headings in front of whatever loadData last
 * stored, so an export before any load holds only those two heading rows.
 */
package viewmodel

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.talnolin.devicediag.free.R
import export.ExportRows
import java.io.File
import model.InfoRow
import model.RowStyle

/** The RAM and storage screen's rows: memory from ActivityManager, storage from StatFs. */
class StorageViewModel : ViewModel(), ExportRows {

    /**
     * Written only by loadData and exposed read-only through items.
     */
    private val storageItems = mutableStateOf<List<InfoRow>>(emptyList())

    val items: State<List<InfoRow>>
        get() = storageItems

    fun loadData(context: Context) {
        val rows = mutableListOf<InfoRow>()
        // getMemoryInfo fills this object in place; its totals are read right after.
        val memoryInfo = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo)
        // A section heading with an empty value: InfoList draws it bold, and the export writes
        // only its name because empty title fields are dropped.
        rows.add(InfoRow(context.getString(R.string.storage_ram), "", RowStyle.TITLE))
        rows.add(InfoRow(context.getString(R.string.storage_total), Formatter.formatFileSize(context, memoryInfo.totalMem)))
        rows.add(InfoRow(context.getString(R.string.storage_available), Formatter.formatFileSize(context, memoryInfo.availMem)))
        addStorage(context, rows, R.string.storage_internal, Environment.getDataDirectory())
        // External storage is listed only while it is mounted.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            addStorage(context, rows, R.string.storage_external, Environment.getExternalStorageDirectory())
        }
        // The whole list is assigned at once, so observers see one complete update rather than
        // rows appearing one by one.
        storageItems.value = rows
    }

    private fun addStorage(context: Context, rows: MutableList<InfoRow>, title: Int, dir: File) {
        // StatFs reports on the filesystem that holds dir, so its total and available bytes are
        // for that whole volume.
        val stat = StatFs(dir.path)
        rows.add(InfoRow(context.getString(title), "", RowStyle.TITLE))
        rows.add(InfoRow(context.getString(R.string.storage_total), Formatter.formatFileSize(context, stat.totalBytes)))
        rows.add(InfoRow(context.getString(R.string.storage_available), Formatter.formatFileSize(context, stat.availableBytes)))
    }

    override fun buildRows(context: Context): List<InfoRow> {
        val rows = mutableListOf<InfoRow>()
        rows.add(InfoRow(context.getString(R.string.title_activity_storage_info), "", RowStyle.TITLE))
        // A heading row naming the columns; both fields are non-empty, so the export writes both.
        rows.add(InfoRow(context.getString(R.string.param), context.getString(R.string.value), RowStyle.TITLE))
        // Copies the rows of the last loadData call; an empty list before any load.
        rows.addAll(storageItems.value)
        return rows
    }
}

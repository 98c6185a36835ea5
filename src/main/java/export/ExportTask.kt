package export

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import model.InfoRow
import model.RowStyle
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread

/** A screen's view model that can be exported: the rows the screen shows, title rows included. */
interface ExportRows {
    fun buildRows(context: Context): List<InfoRow>
}

/** The app's export folder; every export file is written here (and shared from here). */
fun exportDir(context: Context): File = File(context.filesDir, "export")

/**
 * Writes the rows of each given view model that implements [ExportRows] to `<fileName>.csv` in the
 * export folder (a title row as its name and value, if any; other rows as name, value, unit), off
 * the main thread, then reports the file's absolute path (or null when writing failed) to
 * [listener] on the main thread.
 */
open class ExportTask(context: Context, private val fileName: String, private val listener: ExportListener) {

    fun interface ExportListener {
        fun onExportFinished(path: String?)
    }

    private val context: Context = context.applicationContext

    fun execute(vararg viewModels: ViewModel) {
        thread(name = "export-$fileName") {
            val path = try {
                write(viewModels.filterIsInstance<ExportRows>().flatMap { it.buildRows(context) })
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
            Handler(Looper.getMainLooper()).post { listener.onExportFinished(path) }
        }
    }

    private fun write(rows: List<InfoRow>): String {
        val dir = exportDir(context)
        if (!dir.isDirectory && !dir.mkdirs()) throw IOException("cannot create $dir")
        val file = File(dir, "$fileName.csv")
        file.bufferedWriter().use { out ->
            for (row in rows) {
                val fields = if (row.style == RowStyle.TITLE) listOf(row.name, row.value).filter { it.isNotEmpty() }
                else listOf(row.name, row.value, row.unit)
                out.write(fields.joinToString(",") { csv(it) })
                out.newLine()
            }
        }
        return file.absolutePath
    }

    /** Quotes a field that holds a comma, a quote or a line break (CSV). */
    private fun csv(field: String): String =
        if (field.any { it == ',' || it == '"' || it == '\n' || it == '\r' }) "\"" + field.replace("\"", "\"\"") + "\"" else field
}

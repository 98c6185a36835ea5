package com.talnolin.devinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.ViewModel
import com.talnolin.devinfo.display.DisplayInfoKt
import com.talnolin.devinfo.export.ui.ExportActivity
import export.ExportRows
import export.ExportTask
import export.exportDir
import model.InfoRow
import model.RowStyle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ExportTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private class RowsViewModel : ViewModel(), ExportRows {
        override fun buildRows(context: Context) = listOf(
            InfoRow("Display", "", RowStyle.TITLE),
            InfoRow("Size", "6,1", "in"),
            InfoRow("Refresh rate", "60", "Hz")
        )
    }

    /** Runs an export and waits for the listener's answer on the main thread. */
    private fun export(name: String): String? {
        var answer: String? = null
        var done = false
        ExportTask(context, name) { done = true; answer = it }.execute(RowsViewModel())
        val end = System.currentTimeMillis() + 5000
        while (!done && System.currentTimeMillis() < end) { Thread.sleep(10); AppHarness.idle() }
        assertTrue("listener called", done)
        return answer
    }

    private fun openExport(path: String): Activity =
        AppHarness.start(ExportActivity::class.java, Intent(context, ExportActivity::class.java).putExtra("EXPORT_FILE", path)).get()

    @After
    fun clearSettings() {
        System.clearProperty("ads.stub.fail")
        System.clearProperty("robolectric.createActivityContexts")
    }

    @Test
    fun displayExportWritesTheRowsAndOpensTheExportScreenOnThem() {
        System.setProperty("robolectric.createActivityContexts", "true") // the display screen asks its activity for the display
        val display = AppHarness.openScreen(DisplayInfoKt::class.java).get()
        val shown = AppHarness.texts(display)
        AppHarness.click(display, "Export")
        val end = System.currentTimeMillis() + 5000
        while (shadowOf(display).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10); AppHarness.idle()
        }
        val screen = AppHarness.startNext(display).get()
        val path = screen.intent.getStringExtra("EXPORT_FILE")!!
        assertEquals(File(exportDir(context), "display_info.csv").absolutePath, path)
        val lines = File(path).readLines()
        assertEquals(listOf("Display", "Parameter,Value"), lines.take(2))
        val (name, value, unit) = lines[2].split(',')
        assertEquals(shown.take(2), listOf(name, "$value $unit")) // the first row shown
        assertTrue(AppHarness.texts(screen).contains("Export slots left: 0"))
    }

    @Test
    fun rowsAreWrittenAsCsv() {
        assertEquals(listOf("Display", "Size,\"6,1\",in", "Refresh rate,60,Hz"), File(export("display_info")!!).readLines())
    }

    @Test
    fun rewardedAdAddsSlotsKeptBetweenRunsAndExportSharesTheFile() {
        val path = export("display_info")!!
        val first = openExport(path)
        AppHarness.click(first, "Watch an ad for more export slots")
        assertEquals("Earning export slots…", ShadowToast.getTextOfLatestToast())
        assertTrue(AppHarness.texts(first).contains("Export slots left: 1"))

        val screen = openExport(path)
        assertTrue(AppHarness.texts(screen).contains("Export slots left: 1"))
        AppHarness.click(screen, "Export file")
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://com.talnolin.devicediag.free.fileprovider/export/display_info.csv", uri.toString())
        val size = context.contentResolver.query(uri, null, null, null, null)!!.use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)) }
        assertEquals(File(path).length(), size)

        // The last slot is used: the reward prompt opens, and its back returns to the export screen.
        assertTrue(AppHarness.texts(screen).contains("No export slots are left. Watch an ad to earn more."))
        AppHarness.click(screen, "Back")
        assertTrue(AppHarness.texts(screen).contains("Export slots left: 0"))
    }

    @Test
    fun failedAdLoadTellsTheUserToCheckTheConnection() {
        System.setProperty("ads.stub.fail", "true")
        val screen = openExport(export("display_info")!!)
        AppHarness.click(screen, "Watch an ad for more export slots")
        assertEquals("Could not load the ad. Check your internet connection.", ShadowToast.getTextOfLatestToast())
        assertTrue(AppHarness.texts(screen).contains("Export slots left: 0"))
    }

    @Test
    fun unwritableExportFolderReportsNull() {
        exportDir(context).apply { parentFile!!.mkdirs(); writeText("not a folder") }
        assertNull(export("display_info"))
    }
}

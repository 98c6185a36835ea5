/*
 * Robolectric tests for the RAM and storage screen and its StorageViewModel. Memory comes from the
 * shadow ActivityManager and disk sizes from ShadowStatFs stats registered per path. Expected
 * sizes go through `Formatter.formatFileSize`, so they match the screen's units and locale. Tests
 * check the RAM and internal-storage rows in order, Back and Export. They also load the ViewModel
 * directly to show that external storage is listed only when mounted. `frame` and `settle` advance
 * the main looper for work Compose schedules on later frames.
 */
package com.talnolin.devinfo

import android.app.ActivityManager
import android.os.Environment
import android.os.Looper
import android.text.format.Formatter
import com.talnolin.devinfo.storage.StorageInfoKt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import viewmodel.StorageViewModel
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StorageTest {
    private val context = RuntimeEnvironment.getApplication()
    private val ramTotal = 3_900_000_000L
    /**
     * Total blocks registered for the data directory in `feedSystem`, times ShadowStatFs's block
     * size.
     */
    private val dataTotal = 2_000L * ShadowStatFs.BLOCK_SIZE

    /**
     * Formatted the same way the screen must, so the strings compare equal.
     */
    private fun size(bytes: Long) = Formatter.formatFileSize(context, bytes)

    @Before
    fun feedSystem() {
        val memory = ActivityManager.MemoryInfo().apply { totalMem = ramTotal; availMem = 1_200_000_000L }
        shadowOf(context.getSystemService(ActivityManager::class.java)).setMemoryInfo(memory)
        // Arguments: total, free and available blocks, 2000, 700 and 500.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2_000, 700, 500)
    }

    /** Runs the main looper a frame ahead, for what Compose schedules on the next frame. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Lets the screen's pending frames run, so none is left to the next test's Compose. */
    @After
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun showsMemoryAndStorageRows() {
        val texts = AppHarness.texts(AppHarness.openScreen(StorageInfoKt::class.java).get())
        assertTrue("RAM and Storage" in texts)
        val ram = texts.indexOf("RAM")
        // The four texts start two positions after the "RAM" label and pair each label with its
        // formatted size.
        assertEquals(listOf("Total", size(ramTotal), "Available", size(1_200_000_000L)), texts.subList(ram + 2, ram + 6))
        val data = texts.indexOf("Internal storage")
        // The internal storage total equals 2000 × block size.
        assertEquals(listOf("Total", size(dataTotal)), texts.subList(data + 2, data + 4))
    }

    @Test
    fun backLeaves() {
        val activity = AppHarness.openScreen(StorageInfoKt::class.java).get()
        AppHarness.click(activity, "Back")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun exportWritesRowsAndOpensExportScreen() {
        val activity = AppHarness.openScreen(StorageInfoKt::class.java).get()
        AppHarness.click(activity, "Export")
        val lines = AppHarness.exportedFile(activity).readLines()
        assertEquals("RAM and Storage", lines[0])
        // The export row holds label, formatted size and a trailing empty field.
        assertTrue(lines.toString(), "Total,${size(ramTotal)}," in lines)
    }

    @Test
    fun externalStorageOnlyWhenMounted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED)
        // `items` is read right after `loadData`, so the rows must already be filled when it
        // returns.
        val unmounted = StorageViewModel().apply { loadData(context) }.items.value.map { it.name }
        assertFalse("External storage" in unmounted)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // 8000 total blocks registered for the external directory, expected as the value of the
        // row after the "External storage" title.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 8_000, 100, 100)
        val rows = StorageViewModel().apply { loadData(context) }.items.value
        val external = rows.indexOfFirst { it.name == "External storage" }
        assertEquals(size(8_000L * ShadowStatFs.BLOCK_SIZE), rows[external + 1].value)
    }
}

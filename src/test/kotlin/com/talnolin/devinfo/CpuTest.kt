package com.talnolin.devinfo

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdView
import com.talnolin.devinfo.cpu.CPUInfoKt
import com.talnolin.devinfo.cpu.readCpuRows
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CpuTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val cores = Runtime.getRuntime().availableProcessors().toString()

    private fun adViews(v: View): List<AdView> =
        if (v is AdView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { adViews(v.getChildAt(it)) } else emptyList()

    /** Runs the main looper a frame ahead, for what Compose schedules on the next frame. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Lets the screen's pending frames run, so none is left to the next test's Compose. */
    @After
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun showsTitleRowsAndBanner() {
        val activity = AppHarness.openScreen(CPUInfoKt::class.java).get()
        val texts = AppHarness.texts(activity)
        assertTrue("CPU" in texts)
        assertEquals(cores, texts[texts.indexOf("Cores") + 1])
        assertEquals(System.getProperty("os.arch"), texts[texts.indexOf("Architecture") + 1])
        assertEquals(listOf("banner-cpu"), adViews(activity.window.decorView).map { it.adUnitId })
    }

    @Test
    fun backLeaves() {
        val activity = AppHarness.openScreen(CPUInfoKt::class.java).get()
        AppHarness.click(activity, "Back")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun exportWritesRowsAndOpensExportScreen() {
        val activity = AppHarness.openScreen(CPUInfoKt::class.java).get()
        AppHarness.click(activity, "Export")
        val lines = AppHarness.exportedFile(activity).readLines()
        assertEquals("CPU", lines[0])
        assertTrue(lines.toString(), "Cores,$cores," in lines)
    }

    /** /proc/cpuinfo and cpufreq rules, on sample files through the code the screen runs. */
    @Test
    fun readsCpuInfoAndCoreFiles() {
        val context = RuntimeEnvironment.getApplication()
        val cpuInfo = tmp.newFile("cpuinfo")
        // ARM64: "processor" is the core index, the SoC is named in "Hardware" after the cores.
        cpuInfo.writeText(
            "processor\t: 0\nBogoMIPS\t: 38.40\nFeatures\t: fp asimd\n\nprocessor\t: 1\nBogoMIPS\t: 19.20\n" +
                "Features\t: fp\n\nHardware\t: Qualcomm Technologies, Inc SM8150\n"
        )
        val dir = tmp.newFolder("cpu")
        val freq = File(dir, "cpu0/cpufreq").apply { mkdirs() }
        File(freq, "scaling_cur_freq").writeText("1785600\n")
        File(freq, "cpuinfo_min_freq").writeText("300000\n")
        File(freq, "cpuinfo_max_freq").writeText("2841600\n")
        File(freq, "scaling_governor").writeText("schedutil\n")
        File(dir, "cpu1").mkdirs() // offline core: no cpufreq folder
        File(dir, "cpufreq").mkdirs()
        val rows = readCpuRows(context, cpuInfo, dir).associate { it.name to it.value + it.unit }
        assertEquals("Qualcomm Technologies, Inc SM8150", rows["Processor"])
        assertEquals("38.40", rows["BogoMIPS"])
        assertEquals("fp asimd", rows["Features"])
        assertEquals("1785MHz", rows["Core 0 frequency"])
        assertEquals("300 - 2841MHz", rows["Core 0 min / max"])
        assertEquals("schedutil", rows["Core 0 governor"])
        assertFalse(rows.keys.any { it.startsWith("Core 1") })

        // Older ARM kernels name the core in "Processor", before the "processor" index lines.
        cpuInfo.writeText("Processor\t: ARMv7 Processor rev 3 (v7l)\nprocessor\t: 0\nBogoMIPS\t: 2.00\n")
        assertEquals("ARMv7 Processor rev 3 (v7l)", readCpuRows(context, cpuInfo, dir).first { it.name == "Processor" }.value)

        // Without the files only Build and the runtime give rows.
        val none = readCpuRows(context, File(tmp.root, "missing"), File(tmp.root, "missing-dir")).associate { it.name to it.value }
        assertEquals(listOf("Hardware", "Cores", "Architecture", "Supported ABIs"), none.keys.toList())
        assertEquals(cores, none["Cores"])
    }
}

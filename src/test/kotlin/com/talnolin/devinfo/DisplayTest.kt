/*
 * Tests the display screen under a fixed 360 x 800 dp xxhdpi configuration, from which the
 * expected rows follow: 480 dpi, scale 3.0 and 1080 x 2400 px. Activity contexts are switched on
 * before each test, and the earlier property value is put back afterwards. One test checks the
 * rows and the export, one checks density buckets through DisplayUtils, and one overrides the
 * qualifiers for landscape.
 */
package com.talnolin.devinfo

import android.app.Activity
import android.util.DisplayMetrics
import com.talnolin.devinfo.AppHarness.click
import com.talnolin.devinfo.AppHarness.texts
import com.talnolin.devinfo.display.DisplayInfoKt
import com.talnolin.devinfo.display.DisplayUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
class DisplayTest {

    /**
     * The property's value before the test, or null if it was unset, so the after hook can either
     * restore it or clear it.
     */
    private var contexts: String? = null

    /** The screen reads its Activity's display, which Robolectric gives only to activity contexts. */
    @Before
    fun activityContexts() { contexts = System.setProperty("robolectric.createActivityContexts", "true") }

    @After
    fun restoreContexts() {
        if (contexts == null) System.clearProperty("robolectric.createActivityContexts")
        else System.setProperty("robolectric.createActivityContexts", contexts!!)
    }

    @Test
    fun showsTheDisplayRowsInOrderAndExportsThem() {
        val activity = AppHarness.openScreen(DisplayInfoKt::class.java).get()
        val shown = texts(activity)
        // 360 dp × 3.0 = 1080 px and 800 dp × 3.0 = 2400 px. indexOfSubList requires these labels
        // and values to appear in exactly this order, with nothing between them.
        val rows = listOf(
            "Density", "480 dpi", "Scale factor", "3.0", "Refresh rate", "60.0 Hz",
            "Resolution", "1080 × 2400 px", "Usable resolution", "1080 × 2400 px", "X/Y dpi", "480.0 / 480.0 dpi",
            "Orientation", "Portrait", "Layout size", "Normal", "Display type", activity.display!!.name,
            "Drawable density", "xxhdpi"
        )
        assertTrue("$rows in $shown", Collections.indexOfSubList(shown, rows) >= 0)

        click(activity, "Export")
        val lines = AppHarness.exportedFile(activity).readLines()
        assertEquals(listOf("Display", "Parameter,Value", "Density,480,dpi", "Scale factor,3.0,"), lines.take(4))
        // The title line and the header line, plus one line per label and value pair: 2 + 20 / 2 =
        // 12 lines.
        assertEquals(2 + rows.size / 2, lines.size)
    }

    @Test
    fun drawableDensityIsTheBucketAtOrAboveTheDensity() {
        val context = RuntimeEnvironment.getApplication()
        fun bucket(dpi: Int) = DisplayUtils.getDrawType(context, DisplayMetrics().apply { densityDpi = dpi }).value
        // Each density maps to the nearest bucket at or above it: 213 gives hdpi, 420 gives
        // xxhdpi, and 560 gives xxxhdpi.
        assertEquals(listOf("ldpi", "mdpi", "hdpi", "xhdpi", "xxhdpi", "xxhdpi", "xxxhdpi"),
            listOf(120, 160, 213, 320, 420, 480, 560).map(::bucket))
    }

    @Test
    @Config(qualifiers = "w800dp-h360dp-land-xxhdpi")
    fun aWideDisplayIsLandscape() {
        val activity = AppHarness.openScreen(DisplayInfoKt::class.java).get()
        val pairs = texts(activity).zipWithNext()
        assertTrue("Orientation" to "Landscape" in pairs)
        // Width and height swap in landscape: 800 dp × 3.0 = 2400 px wide.
        assertTrue("Resolution" to "2400 × 1080 px" in pairs)
    }
}

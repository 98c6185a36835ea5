/*
 * Tests the battery screen. A sticky ACTION_BATTERY_CHANGED broadcast is sent before the screen
 * opens, so the receiver the screen registers gets it at once, and the tests then read the label
 * and value texts that Compose shows. One test checks the rows, the CSV export and Back. Another
 * checks that a broadcast sent while the screen is paused is shown only after resume. The last
 * checks the status and health code texts by calling BatteryText directly.
 */
package com.talnolin.devinfo

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import com.talnolin.devinfo.AppHarness.click
import com.talnolin.devinfo.AppHarness.texts
import com.talnolin.devinfo.battery.BatteryInfoKt
import com.talnolin.devinfo.battery.BatteryText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BatteryTest {

    /**
     * The application context. A sticky broadcast sent on it is kept, so a receiver registered
     * later still gets the last one.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /** The system's sticky battery broadcast, as a receiver registered for it gets it. */
    private fun battery(level: Int, scale: Int) = context.sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale)
            .putExtra(BatteryManager.EXTRA_VOLTAGE, 4012).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
            .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
            .putExtra(BatteryManager.EXTRA_PRESENT, true)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL)
            .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_OVERHEAT)
    )

    @Test
    fun showsTheBroadcastExportsAndGoesBack() {
        // Level is shown as level divided by scale, in percent: 146 / 200 = 0.73, which shows as
        // 73.0 %. The temperature extra of 315 tenths of a degree shows as 31.5 °C.
        battery(146, 200)
        val activity = AppHarness.openScreen(BatteryInfoKt::class.java).get()
        // zipWithNext pairs each text with the one after it, so each label and its value must sit
        // next to each other on screen.
        val pairs = texts(activity).zipWithNext()
        for (row in listOf("Level" to "73.0 %", "Voltage" to "4012 mV", "Temperature" to "31.5 °C",
                "Charging" to "USB connected", "Status" to "Full", "Health" to "Overheat")) {
            assertTrue("$row in $pairs", row in pairs)
        }

        click(activity, "Export")
        val lines = AppHarness.exportedFile(activity).readLines()
        // The export starts with the title line, then a header line, then one name,value,unit line
        // per row, in the order the screen shows them.
        assertEquals(listOf("Battery", "Battery,Value", "Level,73.0,%", "Voltage,4012,mV"), lines.take(4))

        click(activity, "Back")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun broadcastsReachTheScreenOnlyWhileItIsResumed() {
        battery(146, 200)
        val controller = AppHarness.openScreen(BatteryInfoKt::class.java)
        controller.pause()
        // This broadcast is sent while the screen is paused. The screen must still show the
        // earlier 73.0 %, and show 50 / 100 = 50.0 % only once it is resumed.
        battery(50, 100)
        assertTrue("73.0 %" in texts(controller.get()))
        controller.resume()
        assertTrue("50.0 %" in texts(controller.get()))
    }

    @Test
    fun statusAndHealthCodesAsText() {
        assertEquals("Charging", BatteryText.statusText(context, BatteryManager.BATTERY_STATUS_CHARGING))
        assertEquals("Not charging", BatteryText.statusText(context, BatteryManager.BATTERY_STATUS_NOT_CHARGING))
        assertEquals("Unknown", BatteryText.statusText(context, BatteryManager.BATTERY_STATUS_UNKNOWN))
        // Codes that are not known, -1 for status and 99 for health, fall back to Unknown, as
        // BATTERY_STATUS_UNKNOWN itself does.
        assertEquals("Unknown", BatteryText.statusText(context, -1))
        assertEquals("Cold", BatteryText.healthText(context, BatteryManager.BATTERY_HEALTH_COLD))
        assertEquals("Unspecified failure", BatteryText.healthText(context, BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE))
        assertEquals("Unknown", BatteryText.healthText(context, 99))
    }
}

/*
 * Robolectric tests for the GPS info screen, driven through the shadow of the app's
 * LocationManager. Before each test, location permissions are granted, a GPS receiver is declared
 * and a GNSS hardware model name is set. `openWithFix` switches location and the GPS provider on,
 * opens the screen, then pushes one fix and a two-satellite status. It idles the looper so the
 * screen draws them. Assertions read row values by label through `value`, which relies on each
 * value being the text directly after its label in `AppHarness.texts` order. A separate test opens
 * the screen with location off and expects the dialog and toast instead.
 */
package com.talnolin.devinfo

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.GnssStatus
import android.location.Location
import android.location.LocationManager
import com.talnolin.devinfo.gps.ui.GPSInfoKt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLocationManager
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class GpsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the app's LocationManager: every location state, fix and satellite status in these
     * tests is set or pushed through it.
     */
    private val locations: ShadowLocationManager = shadowOf(app.getSystemService(LocationManager::class.java))
    /**
     * Fix timestamp in epoch milliseconds, fed to the simulated Location and formatted again in
     * the test to build the expected "Time" value.
     */
    private val fixTime = 1_718_000_000_000L

    @Before
    fun locationGranted() {
        // Granted before any screen opens, so the permissions are already held when a test opens
        // the screen.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // a device with a GPS receiver
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, true)
        // Read back as the "GNSS hardware model" row on the More tab.
        locations.setGnssHardwareModelName("Test GNSS 2.0")
    }

    /**
     * Finds the first text equal to `name` and returns the one after it. If `name` is absent,
     * `indexOf` gives -1 and the first text on screen is returned. If the label appears twice, the
     * first one wins.
     */
    private fun Activity.value(name: String): String = AppHarness.texts(this).let { it[it.indexOf(name) + 1] }

    private fun Activity.shows(vararg texts: String) {
        val all = AppHarness.texts(this)
        // The failure message carries every text on screen, so a missing row shows what was drawn
        // instead.
        texts.forEach { assertTrue("'$it' in $all", it in all) }
    }

    /** Opens the screen with GPS on, then feeds it a fix and a satellite status. */
    private fun openWithFix(): Activity {
        // Location and the GPS provider are both switched on before the screen opens, unlike
        // `locationOffShowsTheDialogAndToast`.
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val activity = AppHarness.openScreen(GPSInfoKt::class.java).get()
        // Pushed after the screen is open, so the fix reaches whatever listener the screen
        // registered while starting.
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.858370; longitude = 2.294481; accuracy = 4.5f; altitude = 35.2; speed = 1.5f; time = fixTime
        })
        // Arguments per satellite: constellation, svid, C/N0, elevation, azimuth, has ephemeris,
        // has almanac, used in fix, then carrier-frequency and baseband fields unset. Only GPS 12
        // is used in fix, which gives "1 of 2 satellites in use".
        locations.simulateGnssStatus(GnssStatus.Builder()
            .addSatellite(GnssStatus.CONSTELLATION_GPS, 12, 35.5f, 45f, 120f, true, true, true, false, 0f, false, 0f)
            .addSatellite(GnssStatus.CONSTELLATION_GALILEO, 7, 20f, 10f, 300f, false, false, false, false, 0f, false, 0f)
            .build())
        // Runs the work the simulated updates posted, so the texts reflect both the fix and the
        // satellite status.
        AppHarness.idle()
        return activity
    }

    @Test
    fun tabsShowTheFixTheSatellitesAndTheProviders() {
        val activity = openWithFix()
        // Same pattern and locale the screen must use. The test's default time zone applies on
        // both sides, so the strings match.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date(fixTime))
        activity.shows("1 of 2 satellites in use", "Fix at $time")
        // Coordinates show six decimals and a degree sign; accuracy, altitude and speed keep the
        // Float/Double digits as given.
        assertEquals("48.858370 °", activity.value("Latitude"))
        assertEquals("2.294481 °", activity.value("Longitude"))
        assertEquals("4.5 m", activity.value("Accuracy"))
        assertEquals("35.2 m", activity.value("Altitude"))
        assertEquals("1.5 m/s", activity.value("Speed"))
        assertEquals(time, activity.value("Time"))

        AppHarness.click(activity, "Satellites")
        assertEquals("2", activity.value("Satellites in view"))
        assertEquals("1", activity.value("Satellites used in fix"))
        // Row value is C/N0 with one decimal, then elevation and azimuth. "used in fix" is
        // appended only for used satellites: Galileo 7 has no suffix, and its 20f C/N0 shows as
        // "20.0".
        assertEquals("35.5 dB-Hz, 45°, 120°, used in fix", activity.value("GPS 12"))
        assertEquals("20.0 dB-Hz, 10°, 300°", activity.value("Galileo 7"))

        AppHarness.click(activity, "More")
        assertEquals("Test GNSS 2.0", activity.value("GNSS hardware model"))
        // Provider rows are labelled by the provider's name, here "gps".
        assertEquals("Enabled", activity.value("gps"))
    }

    @Test
    fun exportWritesTheShownTabsRows() {
        val activity = openWithFix()
        AppHarness.click(activity, "Satellites")
        // Export is pressed on the Satellites tab, so only that tab's rows are expected in the
        // file.
        AppHarness.click(activity, "Export")
        val text = AppHarness.exportedFile(activity).readText()
        // A value containing commas is written quoted, as in CSV. The "Latitude" check below
        // confirms rows of the Location tab are left out.
        listOf("GPS Information", "1 of 2 satellites in use", "Satellites in view,2", "GPS 12,\"35.5 dB-Hz, 45°, 120°, used in fix\"")
            .forEach { assertTrue("'$it' in $text", it in text) }
        assertTrue("Latitude" !in text)
    }

    @Test
    fun locationOffShowsTheDialogAndToast() {
        // Location off is enough here; the provider state is left unset.
        locations.setLocationEnabled(false)
        AppHarness.openScreen(GPSInfoKt::class.java)
        // Exactly one AlertDialog among those shown; the toast count is checked separately.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is android.app.AlertDialog })
        assertEquals(1, ShadowToast.shownToastCount())
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("Location is off. Turn it on to see GPS data.", dialog.message)
        assertEquals("GPS is not available", ShadowToast.getTextOfLatestToast())
    }
}

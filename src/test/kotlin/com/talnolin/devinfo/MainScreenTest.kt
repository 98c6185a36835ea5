/*
 * Robolectric tests for the main DeviceInfoActivity. They cover the first-run intro and a
 * dashboard with one tile per ScreenType, and the camera permission flow with its rationale and
 * denial. That denial state is stored in the "app_repository" shared preferences keyed by
 * permission name. Further tests cover the GPS tile on a device without a receiver, the Device tab
 * values, the full export, and the rating and update dialogs. Much of the app's work runs off the
 * main thread, so `waitFor` alternates looper idling with short sleeps until a condition holds.
 * `shows` resolves a string resource and looks for it among the on-screen texts.
 */
package com.talnolin.devinfo

import android.Manifest
import android.app.ActivityManager
import android.content.pm.PackageManager
import com.talnolin.devicediag.free.R
import com.talnolin.devinfo.AppHarness.click
import com.talnolin.devinfo.AppHarness.grantRequest
import com.talnolin.devinfo.AppHarness.startMain
import com.talnolin.devinfo.AppHarness.texts
import com.talnolin.devinfo.camera.CameraInfoKt
import com.talnolin.devinfo.config.BuildPropertiesActivityKt
import com.talnolin.devinfo.export.ui.ExportActivity
import com.talnolin.devinfo.main.DeviceInfoActivity
import model.PermissionState
import model.ScreenType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Lets the main looper and the app's background work run until [done], or fails. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // Up to 200 rounds of idle, check, 10 ms sleep. `idle` only runs the main looper, so the
        // sleep gives background threads time to finish before the next round.
        repeat(200) { AppHarness.idle(); if (done()) return; Thread.sleep(10) }
        error("timed out waiting for $what")
    }

    /**
     * Resolves the resource in the app's current configuration, so the check follows the same
     * strings the screen draws.
     */
    private fun shows(main: DeviceInfoActivity, text: Int) = app.getString(text) in texts(main)

    @After
    fun clearStore() {
        // Cleared after every test so later tests start without a newer store version.
        System.clearProperty("store.stub.newer")
    }

    @Test
    fun firstRunShowsIntroThenDashboardWithTenTiles() {
        val main = AppHarness.start(DeviceInfoActivity::class.java).get()
        assertTrue(shows(main, R.string.intro_title))
        click(main, "Start")
        // Tiles are picked out by texts ending in "_SCREEN" and compared, in order, with all
        // ScreenType names in declaration order. A missing, extra or reordered tile fails.
        assertEquals(ScreenType.values().map { it.name }, texts(main).filter { it.endsWith("_SCREEN") })
        // A fresh activity instance in the same test skips the intro, so the first-run state
        // outlives the activity.
        assertFalse(shows(AppHarness.start(DeviceInfoActivity::class.java).get(), R.string.intro_title))
    }

    @Test
    fun tileShowsRationaleAsksAndOpensOnceGranted() {
        // With the rationale flag on, the first tap on the camera tile shows the camera permission
        // message before any request.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        val main = startMain()
        click(main, "CAM_SCREEN")
        waitFor("the rationale") { shows(main, R.string.cam_permission_msg) }
        click(main, "Request permission")
        // The flag is cleared before the grant, so the next tap finds the permission held rather
        // than a rationale case.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false)
        grantRequest(main)
        click(main, "CAM_SCREEN")
        // The intent for the second tap names the camera screen's class.
        assertEquals(CameraInfoKt::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun permissionDeniedAfterRationaleShowsDeniedForGood() {
        val pm = shadowOf(app.packageManager)
        pm.setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        val main = startMain()
        click(main, "CAM_SCREEN")
        waitFor("the rationale") { shows(main, R.string.cam_permission_msg) }
        // Cleared before the request, so the denial that follows counts as one with no further
        // rationale.
        pm.setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false)
        click(main, "Request permission")
        // the user denies once "rationale shown" is stored
        val stored = { app.getSharedPreferences("app_repository", 0).getString(Manifest.permission.CAMERA, null) }
        // The denial is delivered only after RATIONAL_DISPLAYED is stored, so the app judges it
        // against that stored state.
        waitFor("the stored rationale") { stored() == PermissionState.RATIONAL_DISPLAYED.name }
        val request = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitFor("the stored denial") { stored() == PermissionState.DENIED_FOREVER.name }
        // About 100 ms of rechecks confirm that no later write replaces DENIED_FOREVER.
        repeat(10) { Thread.sleep(10); assertEquals(PermissionState.DENIED_FOREVER.name, stored()) }
        // a changed state asks nothing: the message comes with the next tap
        assertFalse(shows(main, R.string.camera_feature_disabled))
        // An identity check: the same request object means the denial started no new permission
        // request.
        assertTrue(shadowOf(main).lastRequestedPermission === request)
        click(main, "CAM_SCREEN")
        waitFor("the denied-for-good message") { shows(main, R.string.camera_feature_disabled) }
    }

    @Test
    fun gpsTileWithoutGpsReceiverShowsNoGpsDialogOnly() {
        // No GPS receiver is reported for this test.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, false)
        val main = startMain()
        // The request made during start-up, kept so the identity check below shows the tile tap
        // asked for nothing new.
        val asked = shadowOf(main).lastRequestedPermission
        click(main, "GPS_SCREEN")
        waitFor("the no-GPS dialog") { shows(main, R.string.gps_not_available_in_device) }
        assertTrue(shows(main, R.string.missing_permission))
        assertTrue(shadowOf(main).lastRequestedPermission === asked)
        // Nothing was started: the tile shows its dialog instead of opening the GPS screen.
        assertEquals(null, shadowOf(main).nextStartedActivity)
        click(main, "OK")
        assertFalse(shows(main, R.string.gps_not_available_in_device))
    }

    @Test
    fun deviceTabShowsDeviceValues() {
        ShadowBuild.setManufacturer("Acme")
        ShadowBuild.setModel("X1")
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 2048L * 1024 * 1024 })
        val main = startMain()
        click(main, "Device")
        val shown = texts(main)
        // Manufacturer and model are shown joined by a space, and the processor count matches the
        // JVM's own count.
        assertTrue(shown.toString(), listOf("Acme X1", "2048 MB", "${Runtime.getRuntime().availableProcessors()}").all { it in shown })
    }

    @Test
    fun buildPropertiesEntryOpensThatScreen() {
        assertTrue(AppHarness.openScreen(BuildPropertiesActivityKt::class.java).get() is BuildPropertiesActivityKt)
    }

    @Test
    fun mainExportWritesAllInfoAndOpensExportScreen() {
        ShadowBuild.setModel("X1")
        val main = startMain()
        click(main, "Export")
        // `peek` leaves the intent queued, so `nextStartedActivity` below still returns it.
        waitFor("the export screen") { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ExportActivity::class.java.name, intent.component!!.className)
        // The export file's path travels as the "EXPORT_FILE" string extra. The file holds several
        // sections and the model set above.
        val file = File(intent.getStringExtra("EXPORT_FILE")!!).readText()
        assertTrue(file, listOf("Processor", "Memory", "Bootloader", "X1").all { it in file })
    }

    @Test
    fun changedVersionCodeRaisesRatingDialog() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The mutable package info lets the version code change between activity starts within one
        // test.
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        info.versionCode = 41
        startMain()
        // A repeat start with an unchanged version code shows no rating dialog.
        assertFalse(shows(AppHarness.start(DeviceInfoActivity::class.java).get(), R.string.rta_dialog_message))
        info.versionCode = 42
        // A start after the code changes from 41 to 42 does show it.
        assertTrue(shows(AppHarness.start(DeviceInfoActivity::class.java).get(), R.string.rta_dialog_message))
    }

    @Test
    fun newerVersionInStoreShowsUpdateDialog() {
        // Set before the activity starts and cleared in `clearStore`.
        System.setProperty("store.stub.newer", "true")
        val main = startMain()
        waitFor("the update dialog") { shows(main, R.string.new_version_content) }
        click(main, "No, thanks")
        waitFor("the update dialog to close") { !shows(main, R.string.new_version_content) }
    }
}

/*
 * Tests the camera screen. Before each test two cameras are registered through ShadowCamera, each
 * with its framework info and a flattened parameter string. One test walks the features page and
 * each camera's tab, one recreates the activity and checks that the chosen tab survives, and one
 * reads the CSV export. The value helper reads a row by label: the text right after a row's name
 * is its value.
 */
package com.talnolin.devinfo

import android.app.Activity
import android.hardware.Camera
import com.talnolin.devinfo.camera.CameraInfoKt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class CameraTest {

    /** A camera as the framework reports it: its info, and its parameters as the driver flattens them. */
    private fun addCamera(id: Int, facing: Int, params: String) {
        // Orientation is 90 times (id + 1): camera 0 reports 90 ° and camera 1 reports 180 °,
        // which the tab assertions expect.
        ShadowCamera.addCameraInfo(id, Camera.CameraInfo().also { it.facing = facing; it.orientation = 90 * (id + 1) })
        // The shared keys come first and the camera's own params last. An exposure step of
        // 0.333333 over the range -6 to 6 gives the 0.33 EV step and the -2 EV to 2 EV range that
        // are shown.
        Camera.open(id).parameters.unflatten(
            "jpeg-quality=95;max-num-detected-faces-hw=5;max-num-focus-areas=1;" +
                "exposure-compensation-step=0.333333;min-exposure-compensation=-6;max-exposure-compensation=6;$params"
        )
    }

    @Before
    fun cameras() {
        // Zoom ratios are in hundredths, so 100,150,200 show as 1.00x, 1.50x, 2.00x. 4000x3000 is
        // 12.0 MP and 1920x1080 rounds to 2.1 MP.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK,
            "horizontal-view-angle=62.5;vertical-view-angle=48.2;focal-length=4.25;zoom-supported=true;" +
                "zoom-ratios=100,150,200;smooth-zoom-supported=true;video-size-values=1920x1080,1280x720;" +
                "picture-size-values=4000x3000,1600x1200;video-stabilization-supported=true")
        // The front camera has a single picture size, 2592x1944, shown as 5.0 MP, and
        // zoom-supported=false, so its Zoom row reads No.
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT,
            "horizontal-view-angle=70.0;vertical-view-angle=55.0;focal-length=2.10;zoom-supported=false;" +
                "picture-size-values=2592x1944;auto-exposure-lock-supported=true")
        // Autofocus is declared as a package-manager feature rather than a camera parameter. Flash
        // is not declared here, so the features page shows No for it.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature("android.hardware.camera.autofocus", true)
    }

    /** The value shown right after the row named [name]. */
    private fun Activity.value(name: String): String = AppHarness.texts(this).let { it[it.indexOf(name) + 1] }

    /**
     * Asserts that each given text appears somewhere on screen; a failure message lists everything
     * that was shown.
     */
    private fun Activity.shows(vararg texts: String) {
        val all = AppHarness.texts(this)
        texts.forEach { assertTrue("'$it' in $all", it in all) }
    }

    @Test
    fun featuresPageAndOneTabPerCamera() {
        val activity = AppHarness.openScreen(CameraInfoKt::class.java).get()
        activity.shows("Camera", "Features", "Camera 0", "Camera 1", "Number of cameras", "2", "Autofocus", "Yes", "Flash", "No")

        AppHarness.click(activity, "Camera 0")
        assertEquals("Back", activity.value("Facing"))
        activity.shows("90 °", "62.5 °", "48.2 °", "4.25 mm", "0.33 EV", "-2 EV", "2 EV", "95 %",
            "1.00x, 1.50x, 2.00x", "4000 x 3000", "12.0 MP", "1920 x 1080", "2.1 MP")

        AppHarness.click(activity, "Camera 1")
        activity.shows("180 °", "70.0 °", "2592 x 1944", "5.0 MP")
        assertEquals("Front", activity.value("Facing"))
        assertEquals("No", activity.value("Zoom"))
        assertEquals("Yes", activity.value("Auto exposure lock"))
        // The back camera's picture size must not stay on screen after switching to camera 1's
        // tab.
        assertTrue("4000 x 3000" !in AppHarness.texts(activity))
    }

    @Test
    fun recreatedActivityKeepsTheChosenCamera() {
        val screen = AppHarness.openScreen(CameraInfoKt::class.java)
        AppHarness.click(screen.get(), "Camera 1")
        // recreate destroys and rebuilds the activity; the rebuilt screen must still show camera
        // 1, so Facing reads Front.
        screen.recreate()
        AppHarness.idle()
        assertEquals("Front", screen.get().value("Facing"))
    }

    @Test
    fun exportWritesFeaturesAndEveryCamera() {
        val activity = AppHarness.openScreen(CameraInfoKt::class.java).get()
        AppHarness.click(activity, "Export")
        val text = AppHarness.exportedFile(activity).readText()
        // A value that contains commas is quoted in the CSV, as the zoom ratios line shows.
        listOf("Autofocus,Yes", "Camera 0", "Horizontal view angle,62.5,°", "Zoom ratios,\"1.00x, 1.50x, 2.00x\"",
            "1920 x 1080,2.1,MP", "Camera 1", "Facing,Front", "2592 x 1944,5.0,MP"
        ).forEach { assertTrue("'$it' in $text", it in text) }
    }
}

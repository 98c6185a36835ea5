/*
 * Robolectric test of the About screen that checks the app name and version appear and that Back
 * closes it.
 */
package com.talnolin.devinfo

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutTest {

    @Test
    fun showsNameAndVersionAndBackLeaves() {
        val app = RuntimeEnvironment.getApplication()
        // The version is set before the activity opens so that the screen reads this value.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "3.4.1"
        val activity = AppHarness.openScreen(AboutActivity::class.java).get()
        val texts = AppHarness.texts(activity)
        assertTrue("$texts", "Device Info" in texts && "3.4.1" in texts)
        AppHarness.click(activity, "Back")
        // Back should call finish on the activity, which isFinishing then reports.
        assertTrue(activity.isFinishing)
    }
}

/*
 * Composes TopBar, InfoList and Banner together in a bare ComponentActivity under AppTheme. The
 * plain Application config keeps the app's own start-up out of the test. Button callbacks append
 * to `taps`, so tests check both that taps arrived and their order. `banner` searches the window's
 * view tree depth first for the AdView that Banner adds. One test checks the rows, unit joining,
 * the bar buttons and the loaded banner's text. The other sets `ads.stub.fail` and expects the
 * banner to stay empty.
 */
package com.talnolin.devinfo

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import com.google.android.gms.ads.AdView
import com.talnolin.devicediag.free.R
import components.Banner
import components.InfoList
import components.TopBar
import model.InfoRow
import model.RowStyle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import theme.AppTheme

/** The shared screen pieces together, as an info screen draws them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPiecesTest {

    /**
     * Callback names in the order the buttons were tapped.
     */
    private val taps = mutableListOf<String>()

    private fun screen(): ComponentActivity {
        // `setup` brings the activity to resumed before content is set.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                Column {
                    TopBar("Screen", true, true, onExport = { taps += "export" }, onBack = { taps += "back" })
                    InfoList(
                        androidx.compose.ui.Modifier,
                        listOf(InfoRow("Group", "", RowStyle.TITLE), InfoRow("Voltage", "4100", "mV"), InfoRow("Model", "X1")),
                        extra = { Text("extra slot") }
                    )
                    Banner(adUnitIdRes = R.string.banner_id_3)
                }
            }
        }
        // Runs the composition's pending work so the texts and the AdView exist before the test
        // reads them.
        AppHarness.idle()
        return activity
    }

    /**
     * Returns the view itself if it is an AdView, otherwise the first AdView found among its
     * children in order, or null. AdView is checked first, so its own children are never searched.
     */
    private fun banner(v: View): AdView? =
        v as? AdView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { banner(g.getChildAt(it)) } }

    @After
    fun clearSetting() {
        // Cleared so a failing-load setting does not reach later tests.
        System.clearProperty("ads.stub.fail")
    }

    @Test
    fun showsRowsWithUnitsBarAndBanner() {
        val activity = screen()
        val texts = AppHarness.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Screen", "Back", "Export", "Group", "Voltage", "4100 mV", "Model", "X1", "extra slot")))
        AppHarness.click(activity, "Back")
        AppHarness.click(activity, "Export")
        assertEquals(listOf("back", "export"), taps)
        val ad = banner(activity.window.decorView)!!
        // AdView shows "Ad · " plus its ad unit id once loaded. This checks that Banner passes the
        // `banner_id_3` string as the unit id.
        assertEquals("Ad · banner-cpu", (ad.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun failedBannerLoadStaysEmpty() {
        System.setProperty("ads.stub.fail", "true")
        // On a failed load AdView removes its views and adds none. The banner stays in the tree
        // with no children.
        assertEquals(0, banner(screen().window.decorView)!!.childCount)
    }
}

/*
 * Robolectric tests for the network info screen. `setUp` grants fine location, gives the Wi-Fi
 * manager a connection with a known SSID, BSSID and RSSI, and makes the active network cellular.
 * The screen refreshes on a 2 s ticker and builds its rows off the main thread. Tests therefore
 * advance the main looper with `tick` or `idleFor` and then poll the texts with `await`. They
 * check that rows follow the active transport and that SSID and BSSID depend on location
 * permission. They also check that a quick pause and resume leaves one ticker, that the ad card
 * opens the right target, and how the grouped export looks.
 */
package com.talnolin.devinfo

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import org.robolectric.RuntimeEnvironment
import com.talnolin.devinfo.wifi.NetworkInfoKt
import com.talnolin.devinfo.wifi.NetworkViewModelKt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class NetworkTest {

    /**
     * Lazy, so the application is fetched on first use inside a test, once Robolectric has set it
     * up.
     */
    private val app by lazy { RuntimeEnvironment.getApplication() }
    private val cm by lazy { app.getSystemService(ConnectivityManager::class.java)!! }

    /** Makes the active network one of [transport], as the system reports it. */
    private fun connect(transport: Int) {
        // Capabilities with one transport plus INTERNET are set on the current active network.
        // Each call replaces the previous set, which is how tests switch transport.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(transport)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // RSSI -55 is expected on screen as "-55 dBm"; SSID and BSSID are checked as plain texts.
        val info = WifiInfo.Builder().setSsid("HomeNet".toByteArray()).setBssid("12:34:56:78:9a:bc").setRssi(-55).build()
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
        // Cellular at start, so the Wi-Fi rows are absent until a test switches transport.
        connect(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    /** The texts on screen once [ok] holds for them: the refresh runs off the main thread. */
    private fun await(activity: Activity, ok: (List<String>) -> Boolean): List<String> {
        // Up to 100 polls 50 ms apart, about 5 s, returning the first snapshot that passes. On
        // timeout the error carries the texts then on screen.
        repeat(100) {
            val texts = AppHarness.texts(activity)
            if (ok(texts)) return texts
            Thread.sleep(50)
        }
        error("never: ${AppHarness.texts(activity)}")
    }

    /** One tick of the screen's 2 s refresh. */
    private fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun rowsFollowTheConnectivityState() {
        val activity = AppHarness.openScreen(NetworkInfoKt::class.java).get()
        val cellular = await(activity) { "Cellular" in it }
        assertTrue("Network" in cellular && "Active Network" in cellular)
        // The Wi-Fi connection info exists, but its SSID is not shown while cellular is active.
        assertFalse("HomeNet" in cellular)

        connect(NetworkCapabilities.TRANSPORT_WIFI)
        tick()
        val wifi = await(activity) { "Wi-Fi" in it && "HomeNet" in it }
        assertTrue("12:34:56:78:9a:bc" in wifi && "-55 dBm" in wifi)

        // The SSID and BSSID need location: withdrawn, they leave at the next tick.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        tick()
        val noLocation = await(activity) { "HomeNet" !in it }
        assertTrue("-55 dBm" in noLocation && "12:34:56:78:9a:bc" !in noLocation)
    }

    @Test
    fun quickPauseAndResumeLeaveOneRefreshTicker() {
        val screen = AppHarness.openScreen(NetworkInfoKt::class.java)
        // The row state held by the activity's ViewModel, read directly to tell one refresh's list
        // from the next.
        val rows = ViewModelProvider(screen.get() as ComponentActivity)[NetworkViewModelKt::class.java].networkInfoState()
        await(screen.get()) { "Cellular" in it }
        screen.pause()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Snapshot after 500 ms paused. The wait below compares by identity until resume's refresh
        // publishes a new list.
        val paused = rows.value
        screen.resume()
        await(screen.get()) { rows.value !== paused }
        // the ticker from before the pause would have refreshed 1.5 s after this resume's refresh
        connect(NetworkCapabilities.TRANSPORT_WIFI)
        // After 1600 ms the old ticker's mark at 1500 ms would have passed, but the new ticker's
        // 2000 ms has not. So HomeNet must still be absent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        // Each round idles and sleeps, so a late background refresh would have time to show up
        // before the assertion.
        repeat(10) { AppHarness.idle(); assertFalse("HomeNet" in rows.value.map { it.value }); Thread.sleep(50) }
        // 1600 + 400 = 2000 ms after resume, so the new ticker's refresh runs and picks up the
        // Wi-Fi SSID.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        await(screen.get()) { "HomeNet" in it }
    }

    @Test
    fun adCardOpensThePingerOrItsStorePage() {
        val activity = AppHarness.openScreen(NetworkInfoKt::class.java).get()
        val ad = app.getString(com.talnolin.devicediag.free.R.string.icmp_ping_ad)
        await(activity) { ad in it }
        AppHarness.click(activity, ad)
        // With no pinger app installed, the tap opens the pinger's store page.
        assertEquals("market://details?id=com.talnolin.pinger", shadowOf(app).nextStartedActivity.dataString)

        val pinger = ComponentName("com.talnolin.pinger", "com.talnolin.pinger.Main")
        // The activity is registered with a MAIN/LAUNCHER filter, so a launch intent for the
        // package resolves and the second tap starts it directly.
        shadowOf(app.packageManager).addActivityIfNotPresent(pinger)
        shadowOf(app.packageManager).addIntentFilterForActivity(pinger,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        AppHarness.click(activity, ad)
        assertEquals(pinger, shadowOf(app).nextStartedActivity.component)
    }

    @Test
    fun exportWritesTheGroupedRows() {
        val activity = AppHarness.openScreen(NetworkInfoKt::class.java).get()
        await(activity) { "Cellular" in it }
        AppHarness.click(activity, "Export")
        val lines = AppHarness.exportedFile(activity).readLines()
        // Groups in order, two blank rows between them.
        assertEquals("Active Network", lines[0])
        // Each row has three fields: label, value and a trailing empty field.
        assertTrue("Connection type,Cellular," in lines)
        val wifi = lines.indexOf("Wi-Fi")
        // Each blank separator row is written as ",,". The Wi-Fi group is exported even while
        // cellular is active.
        assertEquals(listOf(",,", ",,"), lines.subList(wifi - 2, wifi))
    }
}

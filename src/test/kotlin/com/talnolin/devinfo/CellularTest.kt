/*
 * Tests the cellular screen on a faked phone. Before each test the phone-state and fine-location
 * permissions are granted. The TelephonyManager, SubscriptionManager and CarrierConfigManager
 * shadows are filled with one ready SIM, one registered LTE cell and a carrier config of three
 * keys. The tests click through the screen's four tabs, check that the carrier config search
 * filters keys and is reset when the tab is left, and read the CSV export.
 */
package com.talnolin.devinfo

import android.Manifest
import android.app.Application
import android.os.PersistableBundle
import android.telephony.CarrierConfigManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import com.talnolin.devinfo.AppHarness.click
import com.talnolin.devinfo.AppHarness.texts
import com.talnolin.devinfo.cellular.CellularInfoKt
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.CellInfoLteBuilder
import org.robolectric.shadows.CellSignalStrengthLteBuilder
import org.robolectric.shadows.ShadowSubscriptionManager
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

@RunWith(RobolectricTestRunner::class)
class CellularTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun insertSimAndCells() {
        // Granted on the application before the screen opens, so the screen can read SIM, network
        // and cell data.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).apply {
            setSimState(TelephonyManager.SIM_STATE_READY)
            setSimOperatorName("Bluebird Mobile")
            setNetworkOperatorName("Bluebird 5G")
            setDataNetworkType(TelephonyManager.NETWORK_TYPE_NR)
            // A single registered LTE cell. Its cell id, tracking area code and EARFCN must appear
            // on the Connected Cells tab, and its RSRP of -97 inside a longer text.
            setAllCellInfo(listOf(CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setCi(4051234).setTac(3021).setEarfcn(1300).build())
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-97).build()).build()))
        }
        // Subscription id 1 is also set as the default and is the id the carrier config is stored
        // under, so the config tab finds the config through it.
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setDisplayName("Work SIM").setCarrierName("Bluebird").buildSubscriptionInfo()
        )
        ShadowSubscriptionManager.setDefaultSubscriptionId(1)
        // Three value types: a boolean shown as true, an int, and a string array shown joined with
        // a comma and a space.
        shadowOf(app.getSystemService(CarrierConfigManager::class.java)).setConfigForSubId(1, PersistableBundle().apply {
            putBoolean("carrier_volte_available_bool", true)
            putInt("carrier_default_wfc_ims_mode_int", 2)
            putStringArray("carrier_apn_names_strings", arrayOf("internet", "ims"))
        })
    }

    @Test
    fun eachTabShowsItsRows() {
        val activity = AppHarness.openScreen(CellularInfoKt::class.java).get()
        // Phone and SIM is the tab shown first; slot index 0 is shown as SIM 1.
        assertTrue(texts(activity).containsAll(listOf("Ready", "Bluebird Mobile", "SIM 1", "Work SIM")))
        click(activity, "Active Network")
        assertTrue(texts(activity).containsAll(listOf("Bluebird 5G", "NR")))
        click(activity, "Connected Cells")
        assertTrue(texts(activity).containsAll(listOf("LTE", "4051234", "3021", "1300")))
        // The signal strength is checked as a substring, since it is shown with more text around
        // it.
        assertTrue(texts(activity).any { "-97" in it })
        click(activity, "Carrier Config")
        assertTrue(texts(activity).containsAll(listOf("carrier_volte_available_bool", "true", "internet, ims")))
    }

    @Test
    fun carrierConfigSearchNarrowsKeysUntilTheTabIsLeft() {
        val activity = AppHarness.openScreen(CellularInfoKt::class.java).get()
        click(activity, "Carrier Config")
        click(activity, "Search")
        // Matching must ignore case: the query VoLTE has to find carrier_volte_available_bool and
        // drop the Wi-Fi calling key.
        AppHarness.type(activity, "VoLTE")
        assertTrue("carrier_volte_available_bool" in AppHarness.texts(activity))
        assertFalse("carrier_default_wfc_ims_mode_int" in AppHarness.texts(activity))

        // Leaving the tab and coming back must clear the query and the search field, so every key
        // shows again and the text VoLTE is gone.
        click(activity, "Phone and SIM")
        click(activity, "Carrier Config")
        assertTrue(AppHarness.texts(activity).containsAll(listOf("carrier_volte_available_bool", "carrier_default_wfc_ims_mode_int")))
        assertFalse("VoLTE" in texts(activity))
    }

    @Test
    fun exportWritesTheRows() {
        val activity = AppHarness.openScreen(CellularInfoKt::class.java).get()
        click(activity, "Export")
        val text = AppHarness.exportedFile(activity).readText()
        listOf("Phone and SIM", "Work SIM", "Bluebird 5G", "4051234", "carrier_volte_available_bool").forEach {
            assertTrue("$it in $text", it in text)
        }
    }
}

/*
 * Keeps a list of battery readings as Compose state and rebuilds it each time the receiver gets a
 * battery-changed broadcast. `register` and `unregister` add and remove that receiver, and the
 * `registered` flag stops it from being registered twice or removed when absent. Each broadcast
 * builds a complete new list from the intent extras and `BatteryManager` properties, then replaces
 * the state value in one step, so readers never see a half-built list. `buildRows` puts two title
 * rows in front of the current list for export, so before the first broadcast the export holds
 * only the titles.
 */
package com.talnolin.devinfo.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.talnolin.devicediag.free.R
import export.ExportRows
import model.InfoRow
import model.RowStyle
import java.util.Locale

class BatteryViewModelKt() : ViewModel(), ExportRows {

    private val batteryInfo= mutableStateOf<List<InfoRow>>(mutableListOf())

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            // Level is multiplied by 100 as an Int before the float division, giving a percentage
            // at any scale: level 90 with scale 200 gives 9000 / 200 = 45.0.
            val batteryLevel: Float = (level * 100).toFloat() / intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            // The extra is in tenths of a degree Celsius, so 253 becomes 25.3.
            val temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) / 10.0f;
            val volt = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1)
            val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
            val present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false)
            val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            val health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)
            intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
            val battery = mutableListOf<InfoRow>()
            // `Locale.ENGLISH` keeps a dot as the decimal separator whatever the device locale, so
            // 45.0 never shows as "45,0".
            battery.add(InfoRow(context.getString(R.string.battery_level), "%.1f".format(Locale.ENGLISH, batteryLevel), "%"))
            battery.add(InfoRow(context.getString(R.string.battery_voltage), "%d".format(Locale.ENGLISH, volt), "mV"))
            battery.add(InfoRow(context.getString(R.string.battery_temperature), "%.1f".format(Locale.ENGLISH, temp), "°C"))
            battery.add(InfoRow(
                    context.getString(R.string.battery_is_present),
                    context.getString(if (present) R.string.battery_present else R.string.battery_missing)
                )
            )
            // A Charging row is always added, and any value other than the three plug types,
            // including -1 when the extra is missing, is shown as none.
            when (plugged) {
                BatteryManager.BATTERY_PLUGGED_AC -> battery.add(InfoRow(context.getString(R.string.charging), context.getString(R.string.battery_ac_power)))
                BatteryManager.BATTERY_PLUGGED_USB -> battery.add(InfoRow(context.getString(R.string.charging), context.getString(R.string.battery_usb_connected)))
                BatteryManager.BATTERY_PLUGGED_WIRELESS -> battery.add( InfoRow(context.getString(R.string.charging), context.getString(R.string.battery_wireless_charging)))
                else -> battery.add(InfoRow(context.getString(R.string.charging), context.getString(R.string.none)))
            }
            battery.add(
                InfoRow(
                    context.getString(R.string.battery_status),
                    BatteryText.statusText(context, status)
                )
            )
            battery.add(InfoRow(context.getString(R.string.battery_health), BatteryText.healthText(context, health)) )
            val mBatteryManager =
                context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            // The counter is in microampere-hours, and integer division truncates it to mAh:
            // 3456789 becomes 3456.
            val chargeCounter =
                mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)/1000
            val capacity=chargeCounter.toString()
            battery.add(InfoRow(context.getString(R.string.battery_capacity), capacity, "mAh") )
            val currentAvg =
                mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE)
            // Both Int extremes are treated as no reading, and the row is left out.
            if (currentAvg != Int.MAX_VALUE && currentAvg != Int.MIN_VALUE) {
                battery.add(InfoRow(context.getString(R.string.battery_avg_current), currentAvg.toString(), "uA") )
            }
            val curr =
                mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
            if (curr != Int.MAX_VALUE && curr != Int.MIN_VALUE) {
                battery.add(InfoRow(context.getString(R.string.battery_actual_current), curr.toString(), "uA") )
            }
            val energy =
                mBatteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_ENERGY_COUNTER)
            // Negative values and `Long.MAX_VALUE` are treated as unavailable, and no row is added
            // for them.
            if (energy >= 0 && energy != Long.MAX_VALUE) {
                battery.add(InfoRow(context.getString(R.string.battery_remaining_energy), energy.toString(), "nWh"))

            }
            // `computeChargeTimeRemaining` exists only from API 28. It returns milliseconds, so
            // 5400000 is shown as 5400 s, and non-positive values are skipped.
            if (Build.VERSION.SDK_INT >= 28) {
                val remaining: Long =mBatteryManager.computeChargeTimeRemaining()
                if (remaining > 0 && remaining != Long.MAX_VALUE) {
                    battery.add(InfoRow(context.getString(R.string.battery_time_to_full), ((remaining / 1000).toInt()).toString(), "s"))
                }
            }
            batteryInfo.value = battery
        }
    }

    val batteryState: State<List<InfoRow>>
        get() = batteryInfo

    /**
     * Registering for the sticky `ACTION_BATTERY_CHANGED` broadcast delivers the current battery
     * intent at once, so the list fills without waiting for a change.
     */
    fun register(context: Context) {
        if (!registered) {
            registered = true
            val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            context.registerReceiver(receiver, filter)
        }
    }

    /**
     * Android requires the same context that registered the receiver to unregister it.
     */
    fun unregister(context: Context) {
        if (registered) {
            context.unregisterReceiver(receiver)
            registered = false
        }
    }

    private var registered = false
    /**
     * The two title rows form the export header: the page title with an empty value, then the
     * parameter and value column captions.
     */
    override fun buildRows(context: Context): List<InfoRow> {
        return if(batteryInfo.value!=null){
            val battery= mutableListOf<InfoRow>()
            battery.add(InfoRow(context.getString(R.string.title_activity_battery_info), "", RowStyle.TITLE))
            battery.add(InfoRow(context.getString(R.string.battery_param), context.getString(R.string.value), RowStyle.TITLE))
            battery.addAll(batteryInfo.value!!)
            battery
        }else{
            emptyList()
        }
    }
}

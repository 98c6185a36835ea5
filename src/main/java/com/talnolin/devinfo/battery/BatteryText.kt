/*
 * Maps the integer status and health codes of a battery broadcast to localized text. Each method
 * chooses a string resource with a when on the BatteryManager constants, then resolves it through
 * the given context. Any code not listed, such as BATTERY_STATUS_UNKNOWN or
 * BATTERY_HEALTH_UNKNOWN, falls through to the shared battery_unknown text.
 */
package com.talnolin.devinfo.battery

import android.content.Context
import android.os.BatteryManager
import com.talnolin.devicediag.free.R

/** The BatteryManager status and health codes of a battery broadcast, as text to show. */
object BatteryText {

    /**
     * Resolves through the context so the text follows the current locale. Example:
     * BATTERY_STATUS_FULL gives battery_status_full.
     */
    fun statusText(context: Context, status: Int): String = context.getString(
        when (status) {
            BatteryManager.BATTERY_STATUS_CHARGING -> R.string.battery_status_charging
            BatteryManager.BATTERY_STATUS_DISCHARGING -> R.string.battery_status_discharging
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> R.string.battery_status_not_charging
            BatteryManager.BATTERY_STATUS_FULL -> R.string.battery_status_full
            else -> R.string.battery_unknown
        }
    )

    /**
     * Cold, overheat and over-voltage each get their own text. An unlisted code reads as unknown
     * rather than failing.
     */
    fun healthText(context: Context, health: Int): String = context.getString(
        when (health) {
            BatteryManager.BATTERY_HEALTH_GOOD -> R.string.battery_health_good
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> R.string.battery_health_overheat
            BatteryManager.BATTERY_HEALTH_DEAD -> R.string.battery_health_dead
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> R.string.battery_health_over_voltage
            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> R.string.battery_health_failure
            BatteryManager.BATTERY_HEALTH_COLD -> R.string.battery_health_cold
            else -> R.string.battery_unknown
        }
    )
}

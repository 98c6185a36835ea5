/*
 * Shows the device's sensors on one info screen. onCreate reads the sensor list once into rows,
 * then hands them to InfoScreen under AppTheme, with back routed through the back-press
 * dispatcher. The rows are fixed when onCreate runs, so they are rebuilt only when the activity is
 * created again.
 */
package com.talnolin.devinfo.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.res.stringResource
import com.talnolin.devicediag.free.R
import components.InfoScreen
import model.InfoRow
import model.RowStyle
import theme.AppTheme

/** The sensors screen: every sensor the device reports, each with the details [Sensor] gives. */
class SensorInfoKt : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built before setContent, so composition only displays the rows and never queries the
        // sensor service.
        val rows = sensorRows(this)

        setContent {
            AppTheme {
                // Back goes through the dispatcher, so any registered back callbacks get the press
                // first.
                InfoScreen(stringResource(R.string.title_activity_sensor_info), rows) { onBackPressedDispatcher.onBackPressed() }
            }
        }
    }
}

/** A title row with each sensor's name, then its vendor, type, version, range, resolution, power and minimum delay. */
private fun sensorRows(context: Context): List<InfoRow> {
    // The !! makes a missing sensor service throw here rather than show an empty list.
    val sensorManager = context.getSystemService(SensorManager::class.java)!!
    // flatMap joins each sensor's eight rows into one list, so two sensors give sixteen rows and
    // no sensors give an empty screen. A null stringType falls back to the numeric type constant.
    return sensorManager.getSensorList(Sensor.TYPE_ALL).flatMap { sensor ->
        listOf(
            InfoRow(sensor.name.orEmpty(), "", RowStyle.TITLE),
            InfoRow(context.getString(R.string.sensor_vendor), sensor.vendor.orEmpty()),
            InfoRow(context.getString(R.string.sensor_type), sensor.stringType ?: sensor.type.toString()),
            InfoRow(context.getString(R.string.sensor_version), sensor.version.toString()),
            InfoRow(context.getString(R.string.sensor_range), sensor.maximumRange.toString()),
            InfoRow(context.getString(R.string.sensor_resolution), sensor.resolution.toString()),
            InfoRow(context.getString(R.string.sensor_power), sensor.power.toString(), "mA"),
            InfoRow(context.getString(R.string.sensor_min_delay), sensor.minDelay.toString(), "µs")
        )
    }
}

package com.talnolin.devinfo.gps

import android.annotation.SuppressLint
import android.content.Context
import android.location.GnssStatus
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talnolin.devicediag.free.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import export.ExportRows
import export.ExportTask
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import model.InfoRow
import model.RowStyle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/** The parts of the GPS screen, one per tab: the fix, the satellites, and the receiver and providers. */
enum class GpsDataType { INFO, DETAILS, MORE }

/**
 * Location and satellite updates from the GPS provider, as the rows of each GPS tab and the top
 * bar's title (satellites in use) and subtitle (time of the last fix).
 */
@HiltViewModel
class GPSViewModelKt @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val locationManager: LocationManager
) : ViewModel(), ExportRows {

    private val location = mutableStateOf<Location?>(null)
    private val gnssStatus = mutableStateOf<GnssStatus?>(null)
    private val firstFixMillis = mutableStateOf<Int?>(null)
    private val titles = mutableStateOf("" to "")
    private val exportFiles = MutableSharedFlow<String?>()
    private var exportType = GpsDataType.INFO
    private var updating = false

    /** A fix's time as date and time of day (a new format each time: exports read off the main thread). */
    private fun time(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date(millis))

    private val locationListener = LocationListener { fix ->
        location.value = fix
        titles.value = titles.value.first to appContext.getString(R.string.gps_subtitle_fix, time(fix.time))
    }

    private val gnssCallback = object : GnssStatus.Callback() {
        override fun onSatelliteStatusChanged(status: GnssStatus) {
            gnssStatus.value = status
            val used = (0 until status.satelliteCount).count { status.usedInFix(it) }
            titles.value = appContext.getString(R.string.gps_title_satellites, used, status.satelliteCount) to titles.value.second
        }

        override fun onFirstFix(ttffMillis: Int) {
            firstFixMillis.value = ttffMillis
        }
    }

    /** Starts location and satellite updates from the GPS provider; does nothing while they run. */
    @SuppressLint("MissingPermission")
    fun startUpdates() {
        if (updating) return
        updating = true
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, locationListener, Looper.getMainLooper())
        locationManager.registerGnssStatusCallback(gnssCallback, Handler(Looper.getMainLooper()))
    }

    fun stopUpdates() {
        if (!updating) return
        updating = false
        locationManager.removeUpdates(locationListener)
        locationManager.unregisterGnssStatusCallback(gnssCallback)
    }

    fun getTitles(): State<Pair<String, String>> = titles

    fun isGpsAvailable(): Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    /** The paths of the files that exports wrote (null when one failed). */
    fun getExportFiles(): Flow<String?> = exportFiles

    /** Writes the rows of the tab of [type] to a file, then hands its path to [getExportFiles]. */
    fun exportData(context: Context, type: GpsDataType) {
        exportType = type
        ExportTask(context, "gps_" + type.name.lowercase(Locale.ENGLISH)) { path ->
            viewModelScope.launch { exportFiles.emit(path) }
        }.execute(this)
    }

    /** The rows of the tab of [type]. */
    fun rows(context: Context, type: GpsDataType): List<InfoRow> = when (type) {
        GpsDataType.INFO -> infoRows(context)
        GpsDataType.DETAILS -> satelliteRows(context)
        GpsDataType.MORE -> moreRows(context)
    }

    /** The last fix: position, accuracy, time and what else the location carries. */
    private fun infoRows(context: Context): List<InfoRow> {
        val fix = location.value ?: return emptyList()
        val rows = mutableListOf(
            InfoRow(context.getString(R.string.gps_provider), fix.provider.orEmpty()),
            InfoRow(context.getString(R.string.gps_latitude), "%.6f".format(Locale.ENGLISH, fix.latitude), "°"),
            InfoRow(context.getString(R.string.gps_longitude), "%.6f".format(Locale.ENGLISH, fix.longitude), "°")
        )
        if (fix.hasAccuracy()) rows.add(InfoRow(context.getString(R.string.gps_accuracy), "%.1f".format(Locale.ENGLISH, fix.accuracy), "m"))
        if (fix.hasAltitude()) rows.add(InfoRow(context.getString(R.string.gps_altitude), "%.1f".format(Locale.ENGLISH, fix.altitude), "m"))
        if (Build.VERSION.SDK_INT >= 26 && fix.hasVerticalAccuracy())
            rows.add(InfoRow(context.getString(R.string.gps_vertical_accuracy), "%.1f".format(Locale.ENGLISH, fix.verticalAccuracyMeters), "m"))
        if (fix.hasSpeed()) rows.add(InfoRow(context.getString(R.string.gps_speed), "%.1f".format(Locale.ENGLISH, fix.speed), "m/s"))
        if (Build.VERSION.SDK_INT >= 26 && fix.hasSpeedAccuracy())
            rows.add(InfoRow(context.getString(R.string.gps_speed_accuracy), "%.1f".format(Locale.ENGLISH, fix.speedAccuracyMetersPerSecond), "m/s"))
        if (fix.hasBearing()) rows.add(InfoRow(context.getString(R.string.gps_bearing), "%.1f".format(Locale.ENGLISH, fix.bearing), "°"))
        if (Build.VERSION.SDK_INT >= 26 && fix.hasBearingAccuracy())
            rows.add(InfoRow(context.getString(R.string.gps_bearing_accuracy), "%.1f".format(Locale.ENGLISH, fix.bearingAccuracyDegrees), "°"))
        rows.add(InfoRow(context.getString(R.string.gps_time), time(fix.time)))
        return rows
    }

    /** The satellites of the last status: how many are seen and used, then each one's signal and position. */
    private fun satelliteRows(context: Context): List<InfoRow> {
        val status = gnssStatus.value ?: return emptyList()
        val satellites = 0 until status.satelliteCount
        val rows = mutableListOf(
            InfoRow(context.getString(R.string.gps_satellites_in_view), status.satelliteCount.toString()),
            InfoRow(context.getString(R.string.gps_satellites_used), satellites.count { status.usedInFix(it) }.toString()),
            InfoRow(context.getString(R.string.gps_satellite), context.getString(R.string.gps_satellite_columns), RowStyle.TITLE)
        )
        for (i in satellites) {
            val value = context.getString(
                R.string.gps_satellite_value, status.getCn0DbHz(i), status.getElevationDegrees(i), status.getAzimuthDegrees(i)
            )
            rows.add(InfoRow(
                constellation(status.getConstellationType(i)) + " " + status.getSvid(i),
                if (status.usedInFix(i)) context.getString(R.string.gps_satellite_used, value) else value
            ))
        }
        return rows
    }

    private fun constellation(type: Int): String = when (type) {
        GnssStatus.CONSTELLATION_GPS -> "GPS"
        GnssStatus.CONSTELLATION_SBAS -> "SBAS"
        GnssStatus.CONSTELLATION_GLONASS -> "GLONASS"
        GnssStatus.CONSTELLATION_QZSS -> "QZSS"
        GnssStatus.CONSTELLATION_BEIDOU -> "BeiDou"
        GnssStatus.CONSTELLATION_GALILEO -> "Galileo"
        GnssStatus.CONSTELLATION_IRNSS -> "IRNSS"
        else -> "?"
    }

    /** The GNSS receiver, the time to the first fix, and each location provider with its state. */
    private fun moreRows(context: Context): List<InfoRow> {
        val rows = mutableListOf<InfoRow>()
        if (Build.VERSION.SDK_INT >= 28) {
            rows.add(InfoRow(context.getString(R.string.gps_hardware_model), locationManager.gnssHardwareModelName.orEmpty()))
            rows.add(InfoRow(context.getString(R.string.gps_hardware_year), locationManager.gnssYearOfHardware.toString()))
        }
        firstFixMillis.value?.let { rows.add(InfoRow(context.getString(R.string.gps_time_to_first_fix), it.toString(), "ms")) }
        rows.add(InfoRow(context.getString(R.string.gps_providers), "", RowStyle.TITLE))
        for (provider in locationManager.allProviders) {
            val state = if (locationManager.isProviderEnabled(provider)) R.string.gps_provider_enabled else R.string.gps_provider_disabled
            rows.add(InfoRow(provider, context.getString(state)))
        }
        return rows
    }

    /** What the export writes: the screen title, the top bar's titles, then the rows of the exported tab. */
    override fun buildRows(context: Context): List<InfoRow> {
        val rows = mutableListOf(InfoRow(context.getString(R.string.activity_title_gps_information), "", RowStyle.TITLE))
        titles.value.toList().filter { it.isNotBlank() }.forEach { rows.add(InfoRow(it, "", RowStyle.TITLE)) }
        rows.addAll(rows(context, exportType))
        return rows
    }
}

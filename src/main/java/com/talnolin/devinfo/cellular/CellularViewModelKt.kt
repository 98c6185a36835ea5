/*
 * Holds four Compose state lists of label/value rows for the cellular tabs and refills them from
 * TelephonyManager, SubscriptionManager and CarrierConfigManager. startUpdates launches a loop in
 * viewModelScope that calls refresh and then waits two seconds, until stopUpdates or the end of
 * the scope cancels it. A permission change also triggers refresh; a filter change only refilters.
 * refresh keeps the full carrier config apart so the filter can narrow it without reading the
 * service again. exportData hands this object to ExportTask as its row source and sends the
 * resulting path on a shared flow.
 */
package com.talnolin.devinfo.cellular

import android.content.Context
import android.os.Build
import android.telephony.CarrierConfigManager
import android.telephony.CellIdentityNr
import android.telephony.CellInfo
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoWcdma
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talnolin.devicediag.free.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import export.ExportRows
import export.ExportTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import model.InfoRow
import model.RowStyle
import javax.inject.Inject

/** The rows of the four cellular tabs, read from the telephony services while the screen is shown. */
@HiltViewModel
class CellularViewModelKt @Inject constructor(
    @ApplicationContext private val context: Context,
    private val telephonyManager: TelephonyManager,
    private val subscriptionManager: SubscriptionManager,
    private val carrierConfigManager: CarrierConfigManager,
) : ViewModel(), ExportRows {

    /**
     * Each tab has a private mutable state and a read-only State view, so only this class assigns
     * lists. Compose readers recompose when a new list is set.
     */
    private val phoneAndSimRows = mutableStateOf(listOf<InfoRow>())
    val phoneAndSim: State<List<InfoRow>> = phoneAndSimRows

    private val activeNetworkRows = mutableStateOf(listOf<InfoRow>())
    val activeNetwork: State<List<InfoRow>> = activeNetworkRows

    private val connectedCellsRows = mutableStateOf(listOf<InfoRow>())
    val connectedCells: State<List<InfoRow>> = connectedCellsRows

    // Every carrier config key; the tab shows those that hold the filter text.
    private var allCarrierConfig = listOf<InfoRow>()
    /**
     * Only showCarrierConfig writes this, always as a filtered copy of allCarrierConfig.
     */
    private val carrierConfigRows = mutableStateOf(listOf<InfoRow>())
    val carrierConfig: State<List<InfoRow>> = carrierConfigRows

    private var filter = ""
    /**
     * False until the screen reports the permission, so the first reads skip every guarded call.
     */
    private var readPhoneStateGranted = false
    /**
     * Non-null while the update loop runs; startUpdates checks it to avoid launching a second
     * loop.
     */
    private var updates: Job? = null

    /**
     * Created with no replay and no buffer, so a path emitted while nobody collects is lost.
     */
    private val exportFiles = MutableSharedFlow<String?>()
    /**
     * Set when an export starts and cleared in viewModelScope when ExportTask reports back.
     */
    private var exporting = false

    fun getExportFileFlow(): SharedFlow<String?> = exportFiles.asSharedFlow()

    /**
     * Identical text returns early. A new filter only refilters the cached carrier config and
     * reads no service.
     */
    fun updateFilter(text: String) {
        if (text == filter) return
        filter = text
        showCarrierConfig()
    }

    /** The subscriptions, network types and carrier config are read only with READ_PHONE_STATE. */
    fun setReadPhoneStateGranted(granted: Boolean) {
        // Skips a repeated report. A real change reads every tab at once, so rows gated by the
        // permission appear or vanish without waiting for the loop.
        if (granted == readPhoneStateGranted) return
        readPhoneStateGranted = granted
        refresh()
    }

    /** Reads everything now and again every few seconds, until stopUpdates. */
    fun startUpdates() {
        // A second call while the loop runs is ignored, so at most one loop exists.
        if (updates != null) return
        updates = viewModelScope.launch {
            // The loop never ends by itself; cancellation from stopUpdates or from clearing the
            // view model takes effect at delay, its only suspension point.
            while (true) {
                refresh()
                // Example: started at t=0, reads happen at about 0, 2 and 4 seconds, each one
                // later by the time refresh itself takes.
                delay(UPDATE_INTERVAL_MS)
            }
        }
    }

    /**
     * Calling it with no loop running does nothing. Clearing the job lets a later startUpdates
     * launch a fresh loop.
     */
    fun stopUpdates() {
        updates?.cancel()
        updates = null
    }

    fun exportData(context: Context) {
        // A request while an export runs is dropped.
        if (exporting) return
        // Set before ExportTask starts, so a second tap during the export is dropped.
        exporting = true
        // The path can be null, as the flow's type allows. emit suspends, so it runs in a
        // coroutine in viewModelScope.
        ExportTask(context, "cellular_info") { path ->
            viewModelScope.launch {
                // Cleared before emit, because emit may suspend while a collector is busy; a new
                // export may start meanwhile.
                exporting = false
                exportFiles.emit(path)
            }
        }.execute(this)
    }

    /** Each tab's rows under its title. */
    override fun buildRows(context: Context): List<InfoRow> = listOf(
        R.string.title_phone_and_sim to phoneAndSim, R.string.active_network to activeNetwork,
        R.string.connected_cells to connectedCells, R.string.carrier_config to carrierConfig
    ).flatMap { (title, rows) -> listOf(InfoRow(context.getString(title), "", RowStyle.TITLE)) + rows.value }

    /**
     * Rebuilds the tabs in display order on the caller's thread, which is the main thread when
     * called from the loop. The full carrier config is stored before the filter is applied to it.
     */
    private fun refresh() {
        phoneAndSimRows.value = readPhoneAndSim()
        activeNetworkRows.value = readActiveNetwork()
        // A null cell list becomes an empty tab. Each cell adds its own block of rows, or none for
        // an unlisted cell type.
        connectedCellsRows.value = telephonyManager.allCellInfo.orEmpty().flatMap(::cellRows)
        allCarrierConfig = readCarrierConfig()
        showCarrierConfig()
    }

    private fun showCarrierConfig() {
        // Case-insensitive substring match on the key only; values are not searched. Example:
        // filter "volte" keeps a key such as carrier_volte_available_bool.
        carrierConfigRows.value = allCarrierConfig.filter { it.name.contains(filter, ignoreCase = true) }
    }

    private fun readPhoneAndSim(): List<InfoRow> {
        // These five rows are read whatever the permission. A null string from the manager becomes
        // an empty value through row.
        val rows = mutableListOf(
            row(R.string.cellular_phone_type, named(R.array.cellular_phone_types, telephonyManager.phoneType)),
            row(R.string.cellular_sim_state, named(R.array.cellular_sim_states, telephonyManager.simState)),
            row(R.string.cellular_sim_operator, telephonyManager.simOperatorName),
            row(R.string.cellular_sim_operator_code, telephonyManager.simOperator),
            row(R.string.cellular_sim_country, telephonyManager.simCountryIso),
        )
        if (readPhoneStateGranted) {
            // One titled block per active subscription; a null list adds nothing.
            for (sub in subscriptionManager.activeSubscriptionInfoList.orEmpty()) {
                // simSlotIndex is zero-based and shown one-based, so slot 0 reads as slot 1.
                rows += InfoRow(context.getString(R.string.cellular_sim_slot, sub.simSlotIndex + 1), "", RowStyle.TITLE)
                rows += row(R.string.cellular_sim_display_name, sub.displayName)
                rows += row(R.string.cellular_sim_carrier_name, sub.carrierName)
                rows += row(R.string.cellular_sim_country, sub.countryIso)
                @Suppress("DEPRECATION")
                rows += row(R.string.cellular_phone_number, sub.number)
            }
        }
        return rows
    }

    private fun readActiveNetwork(): List<InfoRow> {
        // Roaming shows as yes/no text. Data state and activity codes index string arrays, and an
        // out-of-range code shows as unknown.
        val rows = mutableListOf(
            row(R.string.cellular_network_operator, telephonyManager.networkOperatorName),
            row(R.string.cellular_network_operator_code, telephonyManager.networkOperator),
            row(R.string.cellular_network_country, telephonyManager.networkCountryIso),
            row(R.string.cellular_network_roaming, context.getString(if (telephonyManager.isNetworkRoaming) R.string.cellular_yes else R.string.cellular_no)),
            row(R.string.cellular_data_state, named(R.array.cellular_data_states, telephonyManager.dataState)),
            row(R.string.cellular_data_activity, named(R.array.cellular_data_activities, telephonyManager.dataActivity)),
        )
        // Data and voice types share one name array, indexed by the TelephonyManager network type
        // code.
        if (readPhoneStateGranted) {
            rows += row(R.string.cellular_data_network_type, named(R.array.cellular_network_types, telephonyManager.dataNetworkType))
            rows += row(R.string.cellular_voice_network_type, named(R.array.cellular_network_types, telephonyManager.voiceNetworkType))
        }
        return rows
    }

    /** A cell's type, registration, its ids (cell id, TAC or LAC, channel number) and its signal. */
    private fun cellRows(cell: CellInfo): List<InfoRow> {
        // Each listed cell type gives a label, three ids in the order cell id, area code, channel,
        // and its signal strength. That order must match the three labels zipped below.
        val (type, ids, signal) = when {
            cell is CellInfoLte -> cell.cellIdentity.let { Triple("LTE", listOf(it.ci, it.tac, it.earfcn), cell.cellSignalStrength) }
            cell is CellInfoGsm -> cell.cellIdentity.let { Triple("GSM", listOf(it.cid, it.lac, it.arfcn), cell.cellSignalStrength) }
            cell is CellInfoWcdma -> cell.cellIdentity.let { Triple("WCDMA", listOf(it.cid, it.lac, it.uarfcn), cell.cellSignalStrength) }
            // CellInfoNr exists only from API 29, so the SDK check comes first and short-circuits
            // the type test on older versions. The cast is there because its getCellIdentity
            // returns the base CellIdentity type.
            Build.VERSION.SDK_INT >= 29 && cell is CellInfoNr ->
                (cell.cellIdentity as CellIdentityNr).let { Triple("NR", listOf(it.nci, it.tac, it.nrarfcn), cell.cellSignalStrength) }
            // CDMA and TD-SCDMA cells are not listed.
            else -> return emptyList()
        }
        // The block opens with the type as a title row, separating one cell from the next.
        val rows = mutableListOf(
            InfoRow(type, "", RowStyle.TITLE),
            row(R.string.cell_registered, context.getString(if (cell.isRegistered) R.string.cellular_yes else R.string.cellular_no))
        )
        // zip pairs the three labels with the three ids. NR's cell id is a Long while the other
        // ids are Ints, so both maxima are compared.
        listOf(R.string.cell_id, R.string.cell_area_code, R.string.cell_channel).zip(ids) { name, id ->
            // Int.MAX_VALUE and Long.MAX_VALUE stand for a value the modem did not report.
            rows += row(name, if (id == Int.MAX_VALUE || id == Long.MAX_VALUE) "" else id)
        }
        // The dBm value goes into the row's unit field, which row does not set.
        rows += InfoRow(context.getString(R.string.cellular_signal_strength), signal.dbm.toString(), "dBm")
        // level is the platform's coarse signal level, from 0 to 4.
        rows += row(R.string.cellular_signal_level, signal.level)
        return rows
    }

    private fun readCarrierConfig(): List<InfoRow> {
        if (!readPhoneStateGranted) return emptyList()
        // A missing permission and a null config both give an empty carrier config tab.
        val config = carrierConfigManager.config ?: return emptyList()
        // Sorted keys keep the order stable between refreshes. Bundle.get is deprecated but takes
        // values of any type. Arrays are joined with ", " so their elements show instead of an
        // object identity.
        @Suppress("DEPRECATION")
        return config.keySet().sorted().map { key ->
            InfoRow(key, when (val value = config.get(key)) {
                is IntArray -> value.joinToString()
                is LongArray -> value.joinToString()
                is DoubleArray -> value.joinToString()
                is BooleanArray -> value.joinToString()
                is Array<*> -> value.joinToString()
                else -> value.toString()
            })
        }
    }

    /**
     * A null value becomes an empty string rather than the text "null".
     */
    private fun row(@StringRes name: Int, value: Any?) = InfoRow(context.getString(name), value?.toString() ?: "")

    /** The name of a telephony constant, from an array indexed by it. */
    private fun named(@ArrayRes names: Int, value: Int) =
        context.resources.getStringArray(names).getOrElse(value) { context.getString(R.string.cellular_unknown) }

    private companion object {
        /**
         * The gap runs from the end of one refresh to the start of the next, in milliseconds.
         */
        const val UPDATE_INTERVAL_MS = 2000L
    }
}

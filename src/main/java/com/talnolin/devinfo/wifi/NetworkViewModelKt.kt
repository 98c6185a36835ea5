/*
 * Keeps a Compose state list of network info rows refreshed every two seconds while observed, and
 * builds an export list from the same cached sections. observeNetworkInfo launches a ticker flow
 * in viewModelScope that runs updateNetworkInfo on the IO dispatcher, which reloads four section
 * lists from NetworkInfoProvider and publishes them joined. stopObserving clears the flag and
 * cancels the ticker, after which observeNetworkInfo can start again. buildRows reads the cached
 * sections, so it reflects the last refresh.
 */
package com.talnolin.devinfo.wifi

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import export.ExportRows
import model.InfoRow
import utils.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class NetworkViewModelKt : ViewModel(), ExportRows
{
    // Exposed read-only through networkInfoState and replaced by a new list on each refresh.
    private val infoState: MutableState<List<InfoRow>> = mutableStateOf(mutableListOf())
    // Blocks a second ticker from starting and ends the ticker loop once cleared.
    private var observing = false
    private var ticker: Job? = null

    // Section caches set on each refresh; they start empty, so buildInfoList returns an empty list
    // before the first refresh.
    private var baseInfos: List<InfoRow>? = mutableListOf()
    private var wifiInfos: List<InfoRow>? = mutableListOf()
    private var extraInfos: List<InfoRow>? = mutableListOf()
    private var tailInfos: List<InfoRow>? = mutableListOf()

    private fun updateNetworkInfo(context: Context)
    {
        val list = mutableListOf<InfoRow>()
        val hasLocation = Utility.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")
        baseInfos = NetworkInfoProvider.getBaseInfo(context)
        wifiInfos = NetworkInfoProvider.getWifiInfo(context, hasLocation)
        extraInfos = NetworkInfoProvider.getExtraInfo(context)
        tailInfos = NetworkInfoProvider.getTailInfo(context)

        // The base, Wi-Fi and tail sections are asserted non-null, so a null there throws before
        // infoState changes and the observer's catch prints it; only extraInfos may be null.
        list.addAll(baseInfos!!)
        list.addAll(wifiInfos!!)
        extraInfos?.let { list.addAll(it) }
        list.addAll(tailInfos!!)
        infoState.value = list
    }

    // Waits initialDelay, then emits every period while observing is on
    private fun tickerFlow(
        period: Duration,
        initialDelay: Duration = Duration.ZERO
    ): Flow<Unit> = flow {
        delay(initialDelay)
        while (true)
        {
            // Checked after each delay; stopObserving also cancels the ticker at once, so no
            // earlier ticker runs on beside the next one.
            if (!observing) break
            emit(Unit)
            delay(period)
        }
    }

    fun networkInfoState(): State<List<InfoRow>> = infoState

    override fun buildRows(context: Context): List<InfoRow> = buildInfoList()

    fun buildInfoList(): List<InfoRow>
    {
        val list = mutableListOf<InfoRow>()
        // Each later non-empty section is preceded by two blank rows, e.g. base then Wi-Fi gives
        // base rows, two blanks, Wi-Fi rows; a null or empty section adds nothing, not even its
        // blanks.
        if (baseInfos != null && baseInfos!!.size != 0) list.addAll(baseInfos!!)

        if (wifiInfos != null && wifiInfos!!.size != 0)
        {
            list.add(InfoRow("", ""))
            list.add(InfoRow("", ""))
            list.addAll(wifiInfos!!)
        }

        if (extraInfos != null && extraInfos!!.size != 0)
        {
            list.add(InfoRow("", ""))
            list.add(InfoRow("", ""))
            list.addAll(extraInfos!!)
        }

        if (tailInfos != null && tailInfos!!.size != 0)
        {
            list.add(InfoRow("", ""))
            list.add(InfoRow("", ""))
            list.addAll(tailInfos!!)
        }
        return list
    }

    fun observeNetworkInfo(context: Context)
    {
        // A repeat call while observing is ignored, so at most one ticker runs.
        if (observing) return
        else observing = true

        // No initial delay, so the first refresh runs at once, then 2 s after each one ends.
        ticker = tickerFlow(2.toDuration(DurationUnit.SECONDS))
            .onEach {
                // The next tick waits for this refresh, so refreshes never overlap.
                withContext(Dispatchers.IO) {
                    try
                    {
                        updateNetworkInfo(context)
                    }
                    catch (e: Exception)
                    {
                        e.printStackTrace()
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun stopObserving()
    {
        observing = false
        ticker?.cancel()
    }
}

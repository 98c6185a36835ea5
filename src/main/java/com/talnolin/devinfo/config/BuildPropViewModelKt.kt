/*
 * Holds the device's build properties for a screen. On creation it reads every key/value pair in
 * the view model scope and keeps the full list, while a Compose state holds the rows shown, which
 * filtering narrows. Export passes the shown rows to a task, and the task's result is re-emitted
 * on a shared flow. A flag blocks a second export until that result arrives.
 */
package com.talnolin.devinfo.config

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import tasks.PropertyExportTask
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import export.ExportRows
import model.InfoRow
import reader.BuildPropReader

class BuildPropViewModelKt : ViewModel(), ExportRows {

    private val exportFileName = "build_properties"

    private var allProperties: List<Pair<String, String>> = listOf()

    private val propertiesState = mutableStateOf(allProperties)
    val properties: State<List<Pair<String, String>>> = propertiesState

    init {
        viewModelScope.launch {
            loadBuildProperties()
        }
    }

    private val exportEvents = MutableSharedFlow<String?>()
    val exportFlow = exportEvents.asSharedFlow()

    // Prevents a second export from starting while one is still running.
    private var started: Boolean = false

    private suspend fun loadBuildProperties() {
        allProperties = BuildPropReader.readAll()
        propertiesState.value = BuildPropReader.readAll()
    }

    fun export(context: Context) {
        if (!started) {
            started = true
            PropertyExportTask(context, exportFileName) { emitExportEvent(it) }.execute(this)
        }
    }

    private fun emitExportEvent(value: String?) {
        viewModelScope.launch {
            // Clears the flag before emitting, so a collector reacting to the event can start a
            // new export.
            started = false
            exportEvents.emit(value)
        }
    }

    /** The properties the screen shows, for the export file. */
    override fun buildRows(context: Context): List<InfoRow> =
        properties.value.map { (key, value) -> InfoRow(key, value) }

    /**
     * Matches keys only, case-sensitively, and always against the full list, so a wider term
     * brings rows back and an empty term shows all.
     */
    fun filter(searchTerm: String) {
        propertiesState.value = allProperties.filter { (key, _) ->
            key.contains(searchTerm)
        }
    }

    /**
     * Counts all loaded properties, ignoring the current filter.
     */
    val propertyCount: Int
        get() = allProperties.size
}

package com.talnolin.devinfo.cpu

import android.content.Context
import android.os.Build
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.talnolin.devicediag.free.R
import export.ExportRows
import java.io.File
import java.io.IOException
import model.InfoRow
import model.RowStyle

/** The CPU screen's rows: /proc/cpuinfo and each core's cpufreq files where they exist, Build and the runtime. */
class CPUViewModelKt : ViewModel(), ExportRows {

    private val cpuPages = mutableStateOf<List<InfoRow>>(emptyList())

    val pages: State<List<InfoRow>>
        get() = cpuPages

    /** The export file's name. */
    val exportFileName: String
        get() = "cpu_info"

    /** Reads the rows again (the current frequencies change). */
    fun loadCpuInfo(context: Context) {
        cpuPages.value = readCpuRows(context, File(CPU_INFO), File(CPU_DIR))
    }

    /** Drops the rows while the screen is paused; loadCpuInfo reads them again on resume. */
    fun release() {
        cpuPages.value = emptyList()
    }

    override fun buildRows(context: Context): List<InfoRow> {
        val rows = mutableListOf<InfoRow>()
        rows.add(InfoRow(context.getString(R.string.title_activity_cpu_info), "", RowStyle.TITLE))
        rows.add(InfoRow(context.getString(R.string.param), context.getString(R.string.value), RowStyle.TITLE))
        rows.addAll(cpuPages.value)
        return rows
    }

    companion object {
        const val CPU_INFO = "/proc/cpuinfo"
        const val CPU_DIR = "/sys/devices/system/cpu"
    }
}

/**
 * The rows of [cpuInfo] (a /proc/cpuinfo file) and of the `cpuN/cpufreq` folders of [cpuDir], with
 * Build and runtime values; a file that is missing or unreadable gives no row.
 */
internal fun readCpuRows(context: Context, cpuInfo: File, cpuDir: File): List<InfoRow> {
    val info = readText(cpuInfo)?.let { parseCpuInfo(it.lines()) } ?: emptyMap()
    val rows = mutableListOf<InfoRow>()
    // ARM kernels name the SoC in "Hardware" and older ones the core in "Processor"; x86 has "model name".
    (info["Hardware"] ?: info["model name"] ?: info["Processor"])?.let {
        rows.add(InfoRow(context.getString(R.string.cpu_processor), it))
    }
    rows.add(InfoRow(context.getString(R.string.cpu_hardware), Build.HARDWARE))
    rows.add(InfoRow(context.getString(R.string.cpu_cores), Runtime.getRuntime().availableProcessors().toString()))
    rows.add(InfoRow(context.getString(R.string.cpu_architecture), System.getProperty("os.arch") ?: ""))
    rows.add(InfoRow(context.getString(R.string.cpu_abis), Build.SUPPORTED_ABIS.joinToString(", ")))
    (info["BogoMIPS"] ?: info["bogomips"])?.let { rows.add(InfoRow(context.getString(R.string.cpu_bogomips), it)) }
    (info["Features"] ?: info["flags"])?.let { rows.add(InfoRow(context.getString(R.string.cpu_features), it)) }
    val cores = cpuDir.listFiles()?.mapNotNull { Regex("cpu(\\d+)").matchEntire(it.name)?.groupValues?.get(1)?.toInt() }?.sorted()
    for (core in cores ?: emptyList()) {
        val freq = File(cpuDir, "cpu$core/cpufreq")
        readMhz(File(freq, "scaling_cur_freq"))?.let {
            rows.add(InfoRow(context.getString(R.string.cpu_core_frequency, core), it.toString(), "MHz"))
        }
        val min = readMhz(File(freq, "cpuinfo_min_freq"))
        val max = readMhz(File(freq, "cpuinfo_max_freq"))
        if (min != null && max != null) {
            rows.add(InfoRow(context.getString(R.string.cpu_core_min_max, core), "$min - $max", "MHz"))
        }
        readText(File(freq, "scaling_governor"))?.trim()?.takeIf { it.isNotEmpty() }?.let {
            rows.add(InfoRow(context.getString(R.string.cpu_core_governor, core), it))
        }
    }
    return rows
}

/** `key : value` lines; the first value of a key wins (the first processor's), keys keep their case. */
internal fun parseCpuInfo(lines: List<String>): Map<String, String> {
    val info = LinkedHashMap<String, String>()
    for (line in lines) {
        val colon = line.indexOf(':')
        if (colon <= 0) continue
        val key = line.substring(0, colon).trim()
        val value = line.substring(colon + 1).trim()
        if (key.isNotEmpty() && value.isNotEmpty() && key !in info) info[key] = value
    }
    return info
}

/** A cpufreq file holds kHz; shown in MHz. */
private fun readMhz(file: File): Long? = readText(file)?.trim()?.toLongOrNull()?.let { it / 1000 }

private fun readText(file: File): String? =
    try {
        if (file.isFile) file.readText() else null
    } catch (e: IOException) {
        null
    }

package com.talnolin.devinfo.main

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.core.content.pm.PackageInfoCompat
import java.io.File
import java.io.IOException

/**
 * The device values the dashboard shows, read when asked: from Build, the kernel's files, the
 * system services and the app's package. Utility.fetchDeviceInfo hands it the app's context.
 */
object DeviceInfo {
    internal lateinit var context: Context

    private const val MB = 1024 * 1024

    fun getPhoneType(telephonyManager: TelephonyManager): String = when (telephonyManager.phoneType) {
        TelephonyManager.PHONE_TYPE_GSM -> "GSM"
        TelephonyManager.PHONE_TYPE_CDMA -> "CDMA"
        TelephonyManager.PHONE_TYPE_SIP -> "SIP"
        else -> "None"
    }

    fun getCpuCount(): Int = Runtime.getRuntime().availableProcessors()

    /** The "Hardware" line of /proc/cpuinfo, or the board's hardware name where the kernel gives none. */
    fun getCpuName(): String =
        readLines("/proc/cpuinfo").firstOrNull { it.startsWith("Hardware") }?.substringAfter(':')?.trim()
            ?: Build.HARDWARE

    /** The lowest frequency of the first core, in MHz ("" where the kernel does not tell). */
    fun getMinFreq(): String =
        readLines("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq").firstOrNull()?.trim()?.toLongOrNull()
            ?.let { "${it / 1000} MHz" } ?: ""

    /** The total memory; with [extended], also what is free of it. */
    fun getMemInfo(extended: Boolean): String {
        val info = ActivityManager.MemoryInfo()
        context.getSystemService(ActivityManager::class.java)!!.getMemoryInfo(info)
        return if (extended) "${info.availMem / MB} MB free of ${info.totalMem / MB} MB" else "${info.totalMem / MB} MB"
    }

    fun getScreenInfo(): String {
        val metrics = context.resources.displayMetrics
        return "${metrics.widthPixels} x ${metrics.heightPixels} px, ${metrics.densityDpi} dpi"
    }

    fun getMobileDeviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    /** The kind of network the system uses now (WIFI, MOBILE, ...), "" when there is none. */
    @Suppress("DEPRECATION")
    fun getNetPref(): String =
        context.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo?.typeName ?: ""

    fun getMaxAddressSpace(): String = if (Build.SUPPORTED_64_BIT_ABIS.isNotEmpty()) "64 bit" else "32 bit"

    fun getPrimaryABI(): String = Build.SUPPORTED_ABIS.firstOrNull() ?: ""

    fun getBootLoader(): String = Build.BOOTLOADER

    /** The SIM's operator; with [extended] (phone state granted), every active subscription's name. */
    @SuppressLint("MissingPermission")
    fun getSubscriberInfo(
        telephonyManager: TelephonyManager,
        subscriptionManager: SubscriptionManager,
        phoneType: String,
        extended: Boolean
    ): String = when {
        phoneType == "None" -> ""
        extended -> subscriptionManager.activeSubscriptionInfoList.orEmpty().joinToString { it.displayName.toString() }
        else -> telephonyManager.simOperatorName ?: ""
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getVersionCode(packageManager: PackageManager): Int =
        PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(context.packageName, 0)).toInt()

    /** The name the dashboard's export is written under, in the app's export folder. */
    fun getExportFileName(): String = "device_info"

    private fun readLines(path: String): List<String> = try {
        File(path).readLines()
    } catch (e: IOException) {
        emptyList()
    }
}

package model

/** The device values the dashboard knows, as read at its last refresh. */
data class DashboardData(
    val cpuCount: Int,
    val cpuName: String,
    val minFreq: String,
    val memInfo: String,
    val screenInfo: String,
    val mobileDeviceName: String,
    val phoneType: String,
    val netPref: String,
    val maxAddressSpace: String,
    val primaryABI: String,
    val bootLoader: String,
    val subscriberInfo: String
)

/*
 * Builds the network screen's rows in four groups: the active network's transport and
 * capabilities, Wi-Fi state, the active link's properties, and the device's live interfaces. Each
 * call queries ConnectivityManager, WifiManager or NetworkInterface and keeps no state between
 * calls. getExtraInfo returns null and getTailInfo an empty list when they have nothing to show,
 * so callers must treat those groups as optional.
 */
package com.talnolin.devinfo.wifi

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import com.talnolin.devicediag.free.R
import model.InfoRow
import model.RowStyle
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface

/** The network screen's row groups, read fresh on each call from the system services. */
object NetworkInfoProvider
{
    private fun yesNo(context: Context, value: Boolean) =
        context.getString(if (value) R.string.network_yes else R.string.network_no)

    // Drops a scope suffix after '%', so fe80::1%wlan0 shows as fe80::1. A null host address
    // becomes an empty string.
    private fun address(address: InetAddress) = address.hostAddress?.substringBefore('%') ?: ""

    private fun activeCapabilities(context: Context): NetworkCapabilities?
    {
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        // Null when there is no active network or it has no capabilities. In the first case the
        // early return skips the lookup.
        return cm.getNetworkCapabilities(cm.activeNetwork ?: return null)
    }

    /** The active network: its transport and capabilities. */
    fun getBaseInfo(context: Context): List<InfoRow>
    {
        val list = mutableListOf(InfoRow(context.getString(R.string.active_network), "", RowStyle.TITLE))
        val caps = activeCapabilities(context)
        // The first match wins, so a VPN over Wi-Fi is reported as VPN. A network with none of
        // these transports shows the same none string as no network.
        val transport = when
        {
            caps == null -> R.string.none
            caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> R.string.transport_vpn
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> R.string.transport_wifi
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> R.string.transport_cellular
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> R.string.transport_ethernet
            caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> R.string.transport_bluetooth
            else -> R.string.none
        }
        list.add(InfoRow(context.getString(R.string.network_type), context.getString(transport)))
        // Without capabilities the group ends after the type row, leaving two rows.
        if (caps != null)
        {
            list.add(InfoRow(context.getString(R.string.network_internet), yesNo(context, caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))))
            list.add(InfoRow(context.getString(R.string.network_validated), yesNo(context, caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))))
            // Metered is the inverse of NOT_METERED, so a network lacking that capability shows
            // yes.
            list.add(InfoRow(context.getString(R.string.network_metered), yesNo(context, !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED))))
            list.add(InfoRow(context.getString(R.string.network_down_speed), caps.linkDownstreamBandwidthKbps.toString(), "kbps"))
            list.add(InfoRow(context.getString(R.string.network_up_speed), caps.linkUpstreamBandwidthKbps.toString(), "kbps"))
        }
        return list
    }

    /** Wi-Fi state, and the connection's details while the active network is Wi-Fi; SSID and BSSID need location. */
    @Suppress("DEPRECATION")
    fun getWifiInfo(context: Context, hasLocation: Boolean): List<InfoRow>
    {
        val wm = context.applicationContext.getSystemService(WifiManager::class.java)!!
        val list = mutableListOf(InfoRow(context.getString(R.string.transport_wifi), "", RowStyle.TITLE))
        list.add(InfoRow(context.getString(R.string.wifi_enabled), yesNo(context, wm.isWifiEnabled)))
        val info = wm.connectionInfo
        // The group ends after the enabled row unless the active network carries Wi-Fi. With no
        // active network the safe call yields null, which is not true, so it also ends here.
        if (info == null || activeCapabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) != true) return list
        if (hasLocation)
        {
            // removeSurrounding strips one pair of enclosing double quotes, so "home" shows as
            // home. A value without both quotes is left unchanged.
            list.add(InfoRow(context.getString(R.string.wifi_ssid), info.ssid.removeSurrounding("\"")))
            list.add(InfoRow(context.getString(R.string.wifi_bssid), info.bssid ?: ""))
        }
        list.add(InfoRow(context.getString(R.string.wifi_rssi), info.rssi.toString(), "dBm"))
        list.add(InfoRow(context.getString(R.string.wifi_link_speed), info.linkSpeed.toString(), "Mbps"))
        list.add(InfoRow(context.getString(R.string.wifi_frequency), info.frequency.toString(), "MHz"))
        val ip = info.ipAddress
        // The first octet sits in the low byte, so shifts of 0, 8, 16 and 24 read it in dotted
        // order: 0x0101A8C0 gives 192.168.1.1. The and 0xff masks undo shr's sign extension when
        // the last octet is 128 or more.
        val ipText = "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
        list.add(InfoRow(context.getString(R.string.wifi_ip_address), ipText))
        return list
    }

    /** The active network's link properties, or null when it has none. */
    fun getExtraInfo(context: Context): List<InfoRow>?
    {
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        // A missing active network and missing link properties both give null, never a title-only
        // group.
        val link = cm.getLinkProperties(cm.activeNetwork ?: return null) ?: return null
        val list = mutableListOf(InfoRow(context.getString(R.string.network_link_properties), "", RowStyle.TITLE))
        link.interfaceName?.let { list.add(InfoRow(context.getString(R.string.network_interface_name), it)) }
        // Only default routes with a gateway count. Several gateways are joined one per line, and
        // with none the row is left out.
        val gateways = link.routes.filter { it.isDefaultRoute && it.gateway != null }.map { address(it.gateway!!) }
        if (gateways.isNotEmpty()) list.add(InfoRow(context.getString(R.string.network_gateway), gateways.joinToString("\n")))
        if (link.dnsServers.isNotEmpty()) list.add(InfoRow(context.getString(R.string.network_dns_servers), link.dnsServers.joinToString("\n") { address(it) }))
        link.domains?.let { list.add(InfoRow(context.getString(R.string.network_domains), it)) }
        // An unset MTU reads as zero, so the row appears only for a positive value.
        if (link.mtu > 0) list.add(InfoRow(context.getString(R.string.network_mtu), link.mtu.toString()))
        return list
    }

    /** The device's interfaces that are up, with their addresses (IPv4 first). */
    fun getTailInfo(context: Context): List<InfoRow>
    {
        val list = mutableListOf<InfoRow>()
        // A null interface enumeration is treated as no interfaces.
        val interfaces = NetworkInterface.getNetworkInterfaces()?.toList() ?: emptyList()
        for (ni in interfaces.filter { it.isUp && !it.isLoopback })
        {
            // sortedBy on a boolean puts false first, so IPv4 addresses lead. The stable sort
            // keeps each kind's own order.
            val addresses = ni.inetAddresses.toList().sortedBy { it !is Inet4Address }
            if (addresses.isNotEmpty()) list.add(InfoRow(ni.name, addresses.joinToString("\n") { address(it) }))
        }
        // The title is added at index 0 only after some interface row exists, so no live
        // interfaces yields an empty list, not a lone title.
        if (list.isNotEmpty()) list.add(0, InfoRow(context.getString(R.string.network_interfaces), "", RowStyle.TITLE))
        return list
    }
}

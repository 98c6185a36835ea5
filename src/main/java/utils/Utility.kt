package utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import com.talnolin.devinfo.main.DeviceInfo

/** App-wide helpers: permission checks, the device values, and opening other apps or their store pages. */
class Utility {
    companion object {
        /** Whether [permission] is granted to this app now. */
        @JvmStatic
        fun hasPermission(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        /** Opens the app [packageName], or its store page when it is not installed. */
        @JvmStatic
        fun openApp(packageName: String, context: Context) {
            val launch = context.packageManager.getLaunchIntentForPackage(packageName)
            if (launch != null) {
                context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } else {
                openStorePage(packageName, context)
            }
        }

        /** Opens this app's store page, to rate or update it. */
        @JvmStatic
        fun openPlayStore(context: Context) = openStorePage(context.packageName, context)

        /** The device values, read through the app's [context] (memory, display, network, package). */
        @JvmStatic
        fun fetchDeviceInfo(context: Context): DeviceInfo {
            DeviceInfo.context = context.applicationContext
            return DeviceInfo
        }

        private fun openStorePage(packageName: String, context: Context) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}

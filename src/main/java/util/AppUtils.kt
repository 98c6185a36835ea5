package util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Helpers of the main screen. */
object AppUtils {
    /** Opens the app's page in the system settings, where a permission denied for good is granted. */
    fun openAppSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

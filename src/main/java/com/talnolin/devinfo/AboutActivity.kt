/*
 * Builds two rows when the activity is created: the app's label as a title and its version name.
 * Shows them in an InfoScreen inside the app theme, whose back action goes through the activity's
 * back dispatcher.
 */
package com.talnolin.devinfo

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.res.stringResource
import com.talnolin.devicediag.free.R
import components.InfoScreen
import model.InfoRow
import model.RowStyle
import theme.AppTheme

/** The about screen: the app's name and version as the package manager reports them. */
class AboutActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Flags 0 requests only the basic PackageInfo for this app's own package.
        val info = packageManager.getPackageInfo(packageName, 0)
        // A null versionName shows as an empty value. The title row carries no value.
        val rows = listOf(
            InfoRow(applicationInfo.loadLabel(packageManager).toString(), "", RowStyle.TITLE),
            InfoRow(getString(R.string.app_version), info.versionName.orEmpty())
        )

        setContent {
            AppTheme {
                // With no callbacks registered, the dispatcher falls back to the activity's
                // default back handling, which finishes it.
                InfoScreen(stringResource(R.string.title_activity_about), rows) { onBackPressedDispatcher.onBackPressed() }
            }
        }
    }
}

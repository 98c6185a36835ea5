package com.talnolin.devinfo

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.talnolin.devicediag.free.R
import components.InfoList
import components.TopBar
import model.InfoRow
import model.RowStyle
import theme.AppTheme

/** The about screen: the app's name and version as the package manager reports them. */
class AboutActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val info = packageManager.getPackageInfo(packageName, 0)
        val rows = listOf(
            InfoRow(applicationInfo.loadLabel(packageManager).toString(), "", RowStyle.TITLE),
            InfoRow(getString(R.string.app_version), info.versionName.orEmpty())
        )

        setContent {
            AppTheme {
                Scaffold(
                    topBar = {
                        TopBar(
                            title = stringResource(R.string.title_activity_about),
                            showBack = true,
                            showExport = false,
                            onExport = {},
                            onBack = { onBackPressedDispatcher.onBackPressed() }
                        )
                    }
                ) { innerPadding ->
                    InfoList(Modifier.padding(innerPadding).fillMaxSize(), rows)
                }
            }
        }
    }
}

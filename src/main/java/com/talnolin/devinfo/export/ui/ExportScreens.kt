package com.talnolin.devinfo.export.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talnolin.devicediag.free.R
import components.TopBar

/** The export screen's route, where the export activity starts. */
object ExportDestination {
    const val route = "export"
}

/** The reward prompt's route: how to earn export slots. */
object RewardDestination {
    const val route = "reward"
}

/**
 * The export screen: the export slots left (or premium), the export button (needs a slot unless
 * premium) and the button that asks for a rewarded ad to earn more slots.
 */
@Composable
fun ExportFileScreen(
    compact: Boolean,
    totalExportSlots: Int,
    premiumUser: Boolean,
    processing: Boolean,
    onReward: () -> Unit,
    onExport: () -> Unit,
    onBack: () -> Unit
) {
    Scaffold(topBar = {
        TopBar(stringResource(R.string.export_title), showBack = true, showExport = false, onExport = {}, onBack = onBack)
    }) { padding ->
        Column(
            Modifier.padding(padding).fillMaxWidth(if (compact) 1f else 0.6f).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                if (premiumUser) stringResource(R.string.export_premium)
                else stringResource(R.string.export_slots_left, totalExportSlots)
            )
            Button(onClick = onExport, enabled = premiumUser || totalExportSlots > 0) {
                Text(stringResource(R.string.export_file))
            }
            if (!premiumUser) {
                Button(onClick = onReward, enabled = !processing) {
                    Text(stringResource(R.string.export_watch_ad))
                }
            }
            if (processing) Text(stringResource(R.string.export_loading_ad))
        }
    }
}

/** The reward prompt: no export slots are left, and a rewarded ad earns more. */
@Composable
fun RewardScreen(widthSizeClass: WindowWidthSizeClass, onBack: () -> Unit) {
    Scaffold(topBar = {
        TopBar(stringResource(R.string.export_reward_title), showBack = true, showExport = false, onExport = {}, onBack = onBack)
    }) { padding ->
        Text(
            stringResource(R.string.export_reward_text),
            Modifier.padding(padding)
                .fillMaxWidth(if (widthSizeClass == WindowWidthSizeClass.Compact) 1f else 0.6f)
                .padding(16.dp)
        )
    }
}

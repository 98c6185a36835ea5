/*
 * Hosts an export screen whose extra export slots are earned by watching rewarded ads. onCreate
 * stores the file path from the launching intent, then starts one collector per view model event:
 * a connection-problem toast, navigation to the reward screen, loading a rewarded ad, showing a
 * loaded ad, and a toast when the reward arrives. A NavHost switches between the export and reward
 * screens. The exportFile field is written during composition and read later by the export action,
 * so sharing uses whatever path the intent supplied.
 */
package com.talnolin.devinfo.export.ui

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.setContent
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.talnolin.devicediag.free.R
import com.talnolin.devinfo.export.ExportViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import theme.AppTheme
import utils.shareFile
import java.io.File

class ExportActivity : BaseExportActivity() {

    // Path of the file to export, passed in through the launching intent
    private var exportFile: String = "";

    /**
     * The ad unit id comes from string resources, and the load result is reported only through the
     * given callback, which here comes from the view model.
     */
    private fun loadRewardAd(rewardedAdLoadCallback: RewardedAdLoadCallback){
        val adRequest = AdRequest.Builder().build()
        val adUnitId = resources.getString(R.string.rewarded1)
        RewardedAd.load(this, adUnitId, adRequest, rewardedAdLoadCallback)
    }

    /**
     * calculateWindowSizeClass is experimental, so this opt-in is needed.
     */
    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val vm = hiltViewModel<ExportViewModel>();
            val windowSizeClass = calculateWindowSizeClass(this@ExportActivity)
            val nav = rememberNavController();
            // Shows 0 slots until the flow emits its first value.
            val totalExportSlots by vm.totalExportSlots.collectAsState(0)
            val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
            // When there is no dispatcher owner in composition, the lambda does nothing.
            val onBackPressed = { onBackPressedDispatcher?.onBackPressed() }
            // Read the export file path passed by the caller
            if (intent != null) {
                // This runs on every recomposition, and a missing extra leaves the path empty.
                exportFile = intent.getStringExtra("EXPORT_FILE") ?: ""
            }

            // Collect the view model events, each in its own coroutine
            LaunchedEffect(Unit) {
                launch {
                    vm.userNotify.collectLatest {
                        Toast.makeText(applicationContext, R.string.check_internet_connection, Toast.LENGTH_LONG).show()
                    }
                }
                launch {
                    vm._showRewardPrompt.collectLatest {
                        // Pushes the reward screen on top of the export screen.
                        nav.navigate(RewardDestination.route)
                    }
                }
                launch {
                    vm._requestRewardAd.collectLatest {
                        println("APPLOG -- LOADING REWARD AD")
                        loadRewardAd(vm.rewardedAdLoadCallback())
                    }
                }
                launch {
                    vm._showRewardAd.collectLatest {
                        println("APPLOG -- SHOW REWARD AD")
                        // it is the loaded RewardedAd. Showing it needs this activity and the view
                        // model's reward listener.
                        it.show(this@ExportActivity, vm.userRewardEarnedListener())
                    }
                }
                launch {
                    vm._rewardUser.collectLatest {
                        // For example, a value of 3 shows the earning message, while 5 or more
                        // shows the unlocked message.
                        val msg = if ( it < 5) R.string.earning_export_slots else R.string.export_slots_unlocked;
                        Toast.makeText(applicationContext, msg, Toast.LENGTH_LONG).show()
                    }
                }
            }

            AppTheme {
                // Navigation between the export screen and the reward screen
                NavHost(navController = nav, startDestination = ExportDestination.route) {

                    composable(ExportDestination.route) {
                        // Arguments are positional: compact-width flag, slot count, premium flag,
                        // processing flag, reward request, export action and back action.
                        ExportFileScreen(
                            windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact,
                            totalExportSlots,
                            vm.premiumUser.value,
                            vm.processing.value,
                            { vm.requestRewardAd() },
                            {
                                // The view model is told about the export before the share sheet
                                // opens for the file path read from the intent.
                                vm.onExport()
                                shareFile(this@ExportActivity, File(exportFile))
                            },
                            { onBackPressed.invoke() }
                        )
                    }
                    composable(RewardDestination.route) {
                        RewardScreen(windowSizeClass.widthSizeClass) {
                            // Pops back to the export screen.
                            nav.navigateUp()
                        }
                    }
                }
            }
        }
    }
}

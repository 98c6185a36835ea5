package com.talnolin.devinfo.export

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.Billing
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The export screen's state: the export slots left (kept between runs), whether the user is
 * premium (exports without slots), whether a rewarded ad is loading, and the events the activity
 * acts on (load an ad, show it, tell the user).
 */
@HiltViewModel
class ExportViewModel @Inject constructor(
    @ApplicationContext context: Context,
    billing: Billing
) : ViewModel() {

    private val prefs = context.getSharedPreferences("export", Context.MODE_PRIVATE)

    private val slots = MutableStateFlow(prefs.getInt(SLOTS_KEY, 0))
    val totalExportSlots: StateFlow<Int> = slots

    private val premium = mutableStateOf(billing.isPremium())
    val premiumUser: State<Boolean> = premium

    private val working = mutableStateOf(false)
    val processing: State<Boolean> = working

    val userNotify = MutableSharedFlow<LoadAdError>()
    val _showRewardPrompt = MutableSharedFlow<Unit>()
    val _requestRewardAd = MutableSharedFlow<Unit>()
    val _showRewardAd = MutableSharedFlow<RewardedAd>()
    val _rewardUser = MutableSharedFlow<Int>()

    /** Uses one slot for the export (premium users need none); with none left, prompts for more. */
    fun onExport() {
        if (premium.value) return
        setSlots(maxOf(slots.value - 1, 0))
        if (slots.value == 0) {
            viewModelScope.launch { _showRewardPrompt.emit(Unit) }
        }
    }

    /** Asks the activity to load a rewarded ad, unless one is already loading. */
    fun requestRewardAd() {
        if (working.value) return
        working.value = true
        viewModelScope.launch { _requestRewardAd.emit(Unit) }
    }

    fun rewardedAdLoadCallback(): RewardedAdLoadCallback = object : RewardedAdLoadCallback() {
        override fun onAdLoaded(ad: RewardedAd) {
            working.value = false
            viewModelScope.launch { _showRewardAd.emit(ad) }
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            working.value = false
            viewModelScope.launch { userNotify.emit(error) }
        }
    }

    /** The reward adds its amount to the slots, and the activity tells the user the new count. */
    fun userRewardEarnedListener() = OnUserEarnedRewardListener { reward ->
        setSlots(slots.value + reward.amount)
        viewModelScope.launch { _rewardUser.emit(slots.value) }
    }

    private fun setSlots(count: Int) {
        slots.value = count
        prefs.edit().putInt(SLOTS_KEY, count).apply()
    }

    private companion object {
        const val SLOTS_KEY = "export_slots"
    }
}

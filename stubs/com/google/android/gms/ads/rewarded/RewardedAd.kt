/*
 * Stand-in for the Google Mobile Ads SDK's rewarded ad (see MobileAds.kt): a load answers its
 * callback later on the main thread (fails when `ads.stub.fail` is "true"); showing it stands for
 * the user watching it to the end, so the listener earns one reward.
 */
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.answerLoad

class RewardedAd private constructor() {

    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
        Handler(Looper.getMainLooper()).post { listener.onUserEarnedReward(RewardItem(1, "reward")) }
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) {
            answerLoad { loaded ->
                if (loaded) callback.onAdLoaded(RewardedAd())
                else callback.onAdFailedToLoad(LoadAdError(3, "No ad to show for $adUnitId"))
            }
        }
    }
}

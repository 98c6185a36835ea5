/*
 * Stand-in for the Google Mobile Ads SDK's banner view (see MobileAds.kt): when its load succeeds it
 * shows a placeholder text naming its ad unit; when it fails it stays empty.
 */
package com.google.android.gms.ads

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""

    fun loadAd(request: AdRequest) {
        answerLoad { loaded ->
            removeAllViews()
            if (loaded) {
                val density = resources.displayMetrics.density
                addView(TextView(context).apply {
                    text = "Ad · $adUnitId"
                    gravity = Gravity.CENTER
                    minHeight = (50 * density).toInt()
                }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
        }
    }
}

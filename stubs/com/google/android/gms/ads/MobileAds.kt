/*
 * Stand-in for the Google Mobile Ads SDK (not the real SDK; no ads are fetched). Only the members
 * the app calls. Every ad load of this stand-in answers later on the main thread, as a real load
 * does: it loads, or it fails when the system property `ads.stub.fail` is "true".
 */
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

/** Stand-in: starting the ads SDK; it is ready at once. */
object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete()
    }
}

/** Stand-in: told when the ads SDK has started. */
fun interface OnInitializationCompleteListener {
    fun onInitializationComplete()
}

/** Answers an ad load on the main thread: loaded, unless the `ads.stub.fail` setting is "true". */
internal fun answerLoad(onAnswer: (loaded: Boolean) -> Unit) {
    val loaded = System.getProperty("ads.stub.fail") != "true"
    Handler(Looper.getMainLooper()).post { onAnswer(loaded) }
}

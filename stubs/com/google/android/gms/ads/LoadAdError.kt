/* Stand-in for the Google Mobile Ads SDK's load error (see MobileAds.kt). */
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String) {
    override fun toString(): String = "LoadAdError(code=$code, message=$message)"
}

/*
 * Callback that starts BuildPropertiesActivityKt through the main activity with an explicit intent
 * built from the given context; nothing is returned or awaited.
 */
package com.talnolin.devinfo.main

import android.content.Context
import android.content.Intent
import com.talnolin.devinfo.config.BuildPropertiesActivityKt

class OpenBuildPropertiesAction(
    private val activity: DeviceInfoActivity,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        openBuildProperties()
    }
    fun openBuildProperties() {
        activity.startActivity(Intent(context, BuildPropertiesActivityKt::class.java))
    }
}

package com.talnolin.devinfo.main

import android.content.Context
import androidx.compose.runtime.MutableState
import util.AppUtils

class OpenSettingsAndResetAction(
    private val context: Context,
    private val flag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        openSettingsAndReset()
    }
    /**
     * The flag is cleared only after openAppSettings returns; an exception leaves it true.
     */
    fun openSettingsAndReset() {
        AppUtils.openAppSettings(context)
        flag.value = false
    }
}

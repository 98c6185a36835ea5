package com.talnolin.devinfo.main

import android.content.Context
import androidx.compose.runtime.MutableState
import util.AppUtils

class GrantAndResetAction(
    private val context: Context,
    private val flag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        grantAndReset()
    }
    /**
     * The flag is cleared only after grant returns; an exception leaves it true.
     */
    fun grantAndReset() {
        AppUtils.grant(context)
        flag.value = false
    }
}

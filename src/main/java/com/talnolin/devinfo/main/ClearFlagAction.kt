/*
 * Callback that sets a shared compose Boolean state to false, through invoke or resetFlag.
 */
package com.talnolin.devinfo.main

import androidx.compose.runtime.MutableState

class ClearFlagAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        resetFlag()
    }
    fun resetFlag() {
        flag.value = false
    }
}

/*
 * Callback that sets a shared compose Boolean state to false, through invoke or setFlagFalse.
 */
package com.talnolin.devinfo.main

import androidx.compose.runtime.MutableState

class SetFlagFalseAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        setFlagFalse()
    }
    fun setFlagFalse() {
        flag.value = false
    }
}

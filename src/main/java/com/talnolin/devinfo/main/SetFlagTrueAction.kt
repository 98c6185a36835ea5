/*
 * Sets a shared compose Boolean state to true; LaunchEventJobs uses it for the GPS flag.
 */
package com.talnolin.devinfo.main

import androidx.compose.runtime.MutableState

class SetFlagTrueAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        setFlagTrue()
    }
    fun setFlagTrue() {
        flag.value = true
    }
}

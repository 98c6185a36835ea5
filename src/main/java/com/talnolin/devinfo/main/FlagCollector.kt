package com.talnolin.devinfo.main

import androidx.compose.runtime.MutableState

// Mirrors each value emitted by the view model's flag flow into the compose state.
class FlagCollector(private val flag: MutableState<Boolean>) {
    /**
     * The setter does not suspend, so collectLatest never cancels it midway.
     */
    fun emit(value: Boolean) {
        flag.value = value
    }
}

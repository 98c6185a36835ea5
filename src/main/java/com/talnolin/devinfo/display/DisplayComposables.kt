package com.talnolin.devinfo.display

import androidx.compose.runtime.Composable

/** The display screen's composable lambdas that capture nothing, made once and shared by every composition. */
object DisplayComposables {

    private val item: @Composable () -> Unit = {}

    /** The content of the display list's extra last item. */
    fun itemContent(): @Composable () -> Unit = item
}

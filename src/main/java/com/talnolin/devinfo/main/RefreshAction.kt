package com.talnolin.devinfo.main

import android.content.Context

class RefreshAction(
    private val activity: DeviceInfoActivity,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        refresh()
    }
    /**
     * Looks up the view model on every call instead of holding it.
     */
    fun refresh() {
        activity.viewModel.loadDeviceInfo(context)
    }
}

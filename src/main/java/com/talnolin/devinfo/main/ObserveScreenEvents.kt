package com.talnolin.devinfo.main

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.flow.collectLatest

/** Opens each screen the view model lets through once its permissions are held. */
class ObserveScreenEvents(
    private val activity: DeviceInfoActivity,
    private val context: Context,
) {
    suspend operator fun invoke() {
        activity.viewModel.screenEventsFlow.collectLatest { screen ->
            val intent = Intent(context, screen)
            context.startActivity(intent)
        }
    }
}

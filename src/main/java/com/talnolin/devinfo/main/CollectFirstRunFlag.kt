/*
 * Suspends while collecting the view model's first-run flow, copying each emitted value into the
 * compose flag through FlagCollector.
 */
package com.talnolin.devinfo.main

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.collectLatest

class CollectFirstRunFlag(
    private val activity: DeviceInfoActivity,
    private val flag: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        activity.viewModel.firstRunFlow().collectLatest(FlagCollector(flag)::emit)
    }
}

package com.talnolin.devinfo.main

import androidx.compose.runtime.MutableState

/** Checks if rating prompt should be shown and updates ratingFlag accordingly. */
internal suspend fun checkRatingPrompt(
    activity: DeviceInfoActivity,
    ratingFlag: MutableState<Boolean>
) {
    // Without location permission, checkIfAppUpdated is never called.
    if (!activity.viewModel.locationPermission.value) return

    val shouldRate = activity.viewModel.checkIfAppUpdated()

    // This only ever sets the flag and never clears it.
    if (shouldRate) {
        ratingFlag.value = true
    }
}

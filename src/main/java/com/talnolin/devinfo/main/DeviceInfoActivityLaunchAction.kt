/*
 * When invoked, starts two separate coroutines in the activity's lifecycle scope, so the
 * rating-prompt check (which gets the shared flag) and the location-permission check run without
 * waiting on each other.
 */
package com.talnolin.devinfo.main

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class DeviceInfoActivityLaunchAction(
    private val activity: DeviceInfoActivity,
    private val ratingFlag: MutableState<Boolean>,
) : () -> Unit
{
    override fun invoke()
    {
        launchCoroutines()
    }

    private fun launchCoroutines()
    {
        activity.lifecycleScope.launch { checkRatingPrompt(activity, ratingFlag) }
        activity.lifecycleScope.launch { activity.viewModel.checkLocationPermission() }
    }
}

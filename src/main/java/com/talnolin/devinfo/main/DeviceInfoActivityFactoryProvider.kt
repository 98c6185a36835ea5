/*
 * Returns the activity's default ViewModel factory each time it is invoked, reading it at call
 * time.
 */
package com.talnolin.devinfo.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DeviceInfoActivityFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory
{
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

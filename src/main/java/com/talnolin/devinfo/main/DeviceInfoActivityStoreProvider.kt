/*
 * Returns the activity's ViewModel store each time it is invoked, read at call time.
 */
package com.talnolin.devinfo.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DeviceInfoActivityStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore
{
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

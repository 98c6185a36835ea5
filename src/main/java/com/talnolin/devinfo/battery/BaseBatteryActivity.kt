package com.talnolin.devinfo.battery

import androidx.activity.ComponentActivity
import dagger.hilt.android.AndroidEntryPoint

/** Base of the battery activity: a Hilt entry point, so its view models come from Hilt's factory. */
@AndroidEntryPoint(ComponentActivity::class)
abstract class BaseBatteryActivity : Hilt_BaseBatteryActivity()

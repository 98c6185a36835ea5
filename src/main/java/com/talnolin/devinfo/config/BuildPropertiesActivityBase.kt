package com.talnolin.devinfo.config

import androidx.activity.ComponentActivity
import dagger.hilt.android.AndroidEntryPoint

/** Base of the build properties activity: a Hilt entry point, so its view models come from Hilt's factory. */
@AndroidEntryPoint(ComponentActivity::class)
abstract class BuildPropertiesActivityBase : Hilt_BuildPropertiesActivityBase()

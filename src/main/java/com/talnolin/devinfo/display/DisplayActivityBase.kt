package com.talnolin.devinfo.display

import androidx.activity.ComponentActivity
import dagger.hilt.android.AndroidEntryPoint

/** Base of the display activity: a Hilt entry point, so its view models come from Hilt's factory. */
@AndroidEntryPoint(ComponentActivity::class)
abstract class DisplayActivityBase : Hilt_DisplayActivityBase()

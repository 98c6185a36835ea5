package com.talnolin.devinfo.cpu

import androidx.activity.ComponentActivity
import dagger.hilt.android.AndroidEntryPoint

/** Base of the CPU activity: a Hilt entry point, so its view models come from Hilt's factory. */
@AndroidEntryPoint(ComponentActivity::class)
abstract class CPUInfoActivityBase : Hilt_CPUInfoActivityBase()

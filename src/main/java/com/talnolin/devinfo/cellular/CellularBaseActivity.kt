package com.talnolin.devinfo.cellular

import androidx.activity.ComponentActivity
import dagger.hilt.android.AndroidEntryPoint

/** Base of the cellular activity: a Hilt entry point, so its view models come from Hilt's factory. */
@AndroidEntryPoint(ComponentActivity::class)
abstract class CellularBaseActivity : Hilt_CellularBaseActivity()

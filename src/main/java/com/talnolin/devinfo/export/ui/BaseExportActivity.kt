package com.talnolin.devinfo.export.ui

import androidx.activity.ComponentActivity
import dagger.hilt.android.AndroidEntryPoint

/** Base of the export activity: a Hilt entry point, so its view models come from Hilt's factory. */
@AndroidEntryPoint(ComponentActivity::class)
abstract class BaseExportActivity : Hilt_BaseExportActivity()

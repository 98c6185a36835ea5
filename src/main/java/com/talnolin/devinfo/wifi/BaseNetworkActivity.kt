package com.talnolin.devinfo.wifi

import androidx.activity.ComponentActivity
import dagger.hilt.android.AndroidEntryPoint

/** Base of the network activity: a Hilt entry point, so its view models come from Hilt's factory. */
@AndroidEntryPoint(ComponentActivity::class)
abstract class BaseNetworkActivity : Hilt_BaseNetworkActivity()

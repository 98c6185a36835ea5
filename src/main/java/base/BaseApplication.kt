package base

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/** The app's Hilt entry point: DeviceInfoApplication extends it, and its activities are injected from it. */
@HiltAndroidApp(Application::class)
open class BaseApplication : Hilt_BaseApplication()

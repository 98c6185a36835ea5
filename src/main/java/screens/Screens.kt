package screens

import com.talnolin.devicediag.free.R
import navigation.Screen

/** The dashboard, the main screen's first page. */
object MainScreen : Screen("main", R.string.tab_dashboard)

/** The device's values. */
object DeviceScreen : Screen("device", R.string.tab_device)

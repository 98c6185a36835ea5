package ui

import navigation.Screen
import screens.DeviceScreen
import screens.MainScreen

/** The main screen's pages, in the order of their tabs. */
fun navigationItems(): List<Screen> = listOf(MainScreen, DeviceScreen)

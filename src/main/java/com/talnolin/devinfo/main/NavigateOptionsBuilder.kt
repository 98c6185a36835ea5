/*
 * Stateless navigate options shared by every destination click.
 */
package com.talnolin.devinfo.main

import androidx.navigation.NavOptionsBuilder
import screens.MainScreen

object NavigateOptionsBuilder : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        configureNavigate(options)
    }
    fun configureNavigate(options: NavOptionsBuilder) {
        options.launchSingleTop = true
        // Not inclusive, so the main entry stays and back returns there.
        options.popUpTo(MainScreen.route)
    }
}

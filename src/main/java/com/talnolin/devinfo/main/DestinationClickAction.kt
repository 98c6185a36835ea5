/*
 * Navigates to the clicked screen's route with NavigateOptionsBuilder, which pops back to the main
 * screen and reuses a matching top entry.
 */
package com.talnolin.devinfo.main

import androidx.navigation.NavHostController
import navigation.Screen

class DestinationClickAction(private val navController: NavHostController) : (Screen) -> Unit {
    override fun invoke(destination: Screen) {
        onDestinationClick(destination)
    }
    fun onDestinationClick(destination: Screen) {
        navController.navigate(destination.route, NavigateOptionsBuilder)
    }
}

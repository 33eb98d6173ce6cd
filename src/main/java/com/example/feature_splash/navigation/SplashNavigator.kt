/*
 * The splash screen's single way onward: the projects screen.
 */
package com.example.feature_splash.navigation

interface SplashNavigator {
    fun goToProjectsScreen()
}

/*
 * Screen transitions the settings presenter requests; the host activity implements them.
 */
package com.example.feature_settings.navigation

interface SettingsNavigator {

    fun goToOffer()

    fun goToRateUs()

    fun goToBackFromSettings()
}

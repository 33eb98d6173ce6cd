/*
 * Callbacks the presenter uses to open and close the rate-us prompt.
 */
package com.example.feature_rate_us.navigation

internal interface RateUsNavigator {
    fun showRateUs()
    fun hideRateUs()
}

/*
 * Passes the session counter and the shown flag straight through to RateUsPreferences, with no
 * caching or logic of its own.
 */
package com.example.feature_rate_us.data

internal class RateUsRepository(
    private val preferences: RateUsPreferences,
) {

    var sessionNumber: Int
        get() = preferences.sessionNumber
        set(value) {
            preferences.sessionNumber = value
        }

    val isRateUsAlreadyShowing: Boolean
        get() = preferences.isRateUsAlreadyShowing

    fun setRateUsShowing() {
        preferences.setRateUsShowing()
    }
}

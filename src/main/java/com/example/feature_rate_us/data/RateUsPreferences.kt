/*
 * Stores the rate-us state in the given SharedPreferences: a session counter and a flag that this
 * class can only set to true, never clear.
 */
package com.example.feature_rate_us.data

import android.content.SharedPreferences
import androidx.core.content.edit

internal class RateUsPreferences(
    private val sharedPreferences: SharedPreferences,
) {
    companion object {
        const val PREF_KEY_SESSION_NUMBER = "PREF_KEY_SESSION_NUMBER"
        const val PREF_KEY_RATE_US_SHOWING = "PREF_KEY_RATE_US_SHOWING"
    }

    /**
     * Reads 0 when the key is absent. Each write goes through the core edit extension, which
     * applies asynchronously by default.
     */
    var sessionNumber: Int
        get() = sharedPreferences.getInt(PREF_KEY_SESSION_NUMBER, 0)
        set(value) {
            sharedPreferences.edit {
                putInt(PREF_KEY_SESSION_NUMBER, value)
            }
        }

    val isRateUsAlreadyShowing: Boolean
        get() = sharedPreferences.getBoolean(PREF_KEY_RATE_US_SHOWING, false)

    fun setRateUsShowing() {
        sharedPreferences.edit {
            putBoolean(PREF_KEY_RATE_US_SHOWING, true)
        }
    }
}

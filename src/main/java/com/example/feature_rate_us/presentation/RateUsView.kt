/*
 * Lets the presenter ask its screen to show a short message.
 */
package com.example.feature_rate_us.presentation

internal interface RateUsView {
    fun showToast(text: String)
}

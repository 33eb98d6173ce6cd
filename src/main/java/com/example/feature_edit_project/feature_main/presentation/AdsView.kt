/*
 * Declares the callbacks a screen implements to show or hide ads and ad tooltips.
 */
package com.example.feature_edit_project.feature_main.presentation

interface AdsView {
    fun showAds()
    fun hideAds()

    fun showAdsTooltips()
    fun hideAdsTooltips()
}

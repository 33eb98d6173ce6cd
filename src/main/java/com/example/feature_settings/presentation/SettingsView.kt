package com.example.feature_settings.presentation

import android.net.Uri

/**
 * Implemented by SettingsFragment; SettingsPresenter calls it only while attached.
 */
interface SettingsView {
    fun openSiteByUri(uri: Uri)
    fun showOpenPrivacyPolicyFail()
    fun showAds()
    fun hideAds()
}

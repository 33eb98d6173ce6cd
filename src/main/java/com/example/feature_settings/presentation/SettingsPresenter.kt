/*
 * Drives the settings screen: it holds a view and navigator only between onViewAttached and
 * onViewDetached, making later callbacks no-ops, and turns clicks into navigation, link opening or
 * repository updates.
 */
package com.example.feature_settings.presentation

import android.net.Uri
import com.eco.gdpr.GDPRManager
import com.example.feature_settings.navigation.SettingsNavigator
import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.ecosystem.data.logEvent

class SettingsPresenter(
    private val ecosystemRepository: EcosystemRepository,
) {

    private var view: SettingsView? = null
    private var navigator: SettingsNavigator? = null

    fun onViewAttached(view: SettingsView, navigator: SettingsNavigator) {
        this.view = view
        this.navigator = navigator
    }

    fun onViewDetached() {
        view = null
        navigator = null
    }

    /**
     * Called on each fragment start, so the purchase state is re-read and ad visibility refreshed
     * every time the screen becomes visible again.
     */
    fun onViewStarted() {
        if (ecosystemRepository.isProductPurchased()) {
            view?.hideAds()
        } else {
            view?.showAds()
        }

        ecosystemRepository.setOfferPlace("settings")

        logEvent("go_to_screen")
        logEvent("Go_to_the_screen", "name", "settings")
    }

    fun onPremiumClicked() {
        // Stored before navigating so the repository already holds the new place when goToOffer
        // runs.
        ecosystemRepository.setOfferPlace("premium")

        navigator?.goToOffer()
    }

    fun onRateUsClicked() = navigator?.goToRateUs()

    fun onSiteClicked() = view?.openSiteByUri(
        uri = Uri.parse("https://site.example")
    )

    fun onTikTokClicked() = view?.openSiteByUri(
        uri = Uri.parse("https://tiktok-profile.example/")
    )

    fun onPrivacyPolicyClicked() {
        val privacyUrl = GDPRManager().getPrivacyUrl()
        // An empty URL shows the failure message instead of opening a link.
        if (privacyUrl.isEmpty()) view?.showOpenPrivacyPolicyFail()
        else view?.openSiteByUri(uri = Uri.parse(privacyUrl))
    }

    fun onBackClicked() = navigator?.goToBackFromSettings()
}

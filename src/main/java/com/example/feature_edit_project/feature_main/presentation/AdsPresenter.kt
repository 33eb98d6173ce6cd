/*
 * Shows or hides ads on the attached view from the repository's purchase flag each time the view
 * starts, then sets the offer place and logs two screen events.
 */
package com.example.feature_edit_project.feature_main.presentation

import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.ecosystem.data.logEvent

class AdsPresenter(
    private val ecosystemRepository: EcosystemRepository
) {
    /**
     * Null after detach, so a later start skips the view but still sets the offer place and logs.
     */
    private var view: AdsView? = null

fun onViewAttached(view: AdsView) {
    this.view = view
}

fun onViewDetached() {
    view = null
}

fun onViewStarted() {
    val productPurchased = ecosystemRepository.isProductPurchased()
    if (productPurchased) {
        view?.hideAds()
    } else if (!productPurchased) {
        view?.showAds()
    }

    ecosystemRepository.setOfferPlace("offer_in_flow")
    logEvent("go_to_screen")
    logEvent("Go_to_the_screen", "name", "working.screen")
}
}

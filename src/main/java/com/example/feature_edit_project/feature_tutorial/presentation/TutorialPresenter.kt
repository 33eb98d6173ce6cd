/*
 * Decides what the tutorial view shows. On attach it schedules the animation through delay with a
 * delayTime of 1500 and chooses ad visibility from the purchase state, and a tap asks the view to
 * close. The view is held from attach to detach, and the animation and tap paths call it
 * null-safely.
 */
package com.example.feature_edit_project.feature_tutorial.presentation

import com.example.feature_stories.utils.delay
import com.brimetor.ecosystem.data.EcosystemRepository
import kotlinx.coroutines.CoroutineScope

class TutorialPresenter(
    private val ecosystem: EcosystemRepository
) {

    private var view: TutorialView? = null

    fun onViewAttached(view: TutorialView, coroutineScope: CoroutineScope) {
        this.view = view

        delay(
            coroutineScope = coroutineScope,
            delayTime = 1500,
            block = {
                showAnimation()
            }
        )

        // Read only once per attach, so a purchase made while the tutorial is open leaves the ads
        // shown.
        val productPurchased = ecosystem.isProductPurchased()
        when {
            productPurchased -> {
                view.hideAds()
            }
            !productPurchased -> {
                view.showAds()
            }
        }
    }

    fun onViewDetached() {
        this.view = null
    }

    fun onTutorialClicked() {
        view?.closeCurrentScreen()
    }

    private fun showAnimation() {
        view?.showAnimation()
    }
}

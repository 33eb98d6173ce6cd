/*
 * Picks when the splash screen moves on to the projects screen. A purchased product moves on at
 * once. Otherwise a callback is registered that fires when the start offer opens, and the
 * fragment's timer moves on only if that offer has not opened.
 */
package com.example.feature_splash.presentation

import android.util.Log

import com.example.feature_splash.navigation.SplashNavigator
import com.brimetor.ecosystem.data.EcosystemRepository

class SplashPresenter(
    private val navigator: SplashNavigator,
    private val ecosystemRepository: EcosystemRepository?
) {

    private var startOfferOpened = false

    fun onStart() {
        Log.d(TAG, "onStart()")
        initEcosystem()
    }

    private fun initEcosystem() {
        // A null repository gives null here, which takes the else branch, and the assignment there
        // is skipped by the safe call, so only the timer can move on.
        val subscriptionPurchased = ecosystemRepository?.isProductPurchased()
        Log.d(TAG, "initEcosystem subscriptionPurchased = $subscriptionPurchased")
        if (subscriptionPurchased == true) {
            goToNextScreen()
        } else {
            Log.d(TAG, "ecosystemRepository?.setOfferVisibilityCallback")
            // Sets the flag before navigating, so a later timer tick sees it and does nothing.
            ecosystemRepository?.startOfferOpenCallback = {
                Log.d(TAG, "startOfferOpen()")
                startOfferOpened = true
                goToNextScreen()
            }
        }
    }

    private fun decideRunnable() {
        Log.d(TAG, "private fun decideRunnable() {")
        if (startOfferOpened) return
        goToNextScreen()
    }

    private fun goToNextScreen() = navigator.goToProjectsScreen()

    fun onStartOfferTimerReady() {
        if (!startOfferOpened) decideRunnable()
    }

    companion object {
        const val TAG = "SplashPresenter"
    }
}

/*
 * Listener for purchase and trial status. SharedPref calls isPurchase when the stored subscription
 * flag changes.
 */
package com.brimetor.ecosystem.data

interface PurchasedCallback {
    fun isPurchase(productPurchased: Boolean)
    fun isTrialActive(trialActive: Boolean)
}

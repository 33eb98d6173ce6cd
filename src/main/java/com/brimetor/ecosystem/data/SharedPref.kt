/*
 * Stores a subscription flag and a viewed-story count in SharedPreferences, and passes changes of
 * the flag to one PurchasedCallback at a time.
 */
package com.brimetor.ecosystem.data

import android.content.SharedPreferences

const val KEY_SUBSCRIPTION_PURCHASED = "KEY_SUBSCRIPTION_PURCHASED"
private const val KEY_VIEWED_STORY = "KEY_NUMBER_OF_VIEWED_STORY"

class SharedPref(private val sharedPreferences: SharedPreferences) {

    var subscriptionPurchased: Boolean
        get() = sharedPreferences.getBoolean(KEY_SUBSCRIPTION_PURCHASED, false)
        set(newValue) {
            // apply() updates the in-memory value at once and saves it to disk in the background.
            sharedPreferences.edit().putBoolean(KEY_SUBSCRIPTION_PURCHASED, newValue).apply()
        }
    /**
     * Kept in a field so the same instance can be unregistered, and because SharedPreferences
     * holds its listeners only weakly.
     */
    private var sharedPreferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    fun registerPurchaseListener(callback: PurchasedCallback) {
        // Removing any earlier listener before replacing it keeps at most one callback attached.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)

        sharedPreferenceChangeListener =
            SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
                if (key == KEY_SUBSCRIPTION_PURCHASED) {
                    // The flag is read back from the store, and it defaults to false if absent.
                    val purchased = sharedPreferences.getBoolean(KEY_SUBSCRIPTION_PURCHASED, false)
                    callback.isPurchase(purchased)
                }
            }

        sharedPreferences.registerOnSharedPreferenceChangeListener(
            sharedPreferenceChangeListener
        )
    }

    fun unregisterPurchaseListener() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
    }

    /**
     * Reads 0 until written. Java callers see the setter as setNumberOfViewScreen.
     */
    var numberOfViewedScreen: Long
        get() = sharedPreferences.getLong(KEY_VIEWED_STORY, 0)
        @JvmName("setNumberOfViewScreen")
        set(number) = sharedPreferences.edit().putLong(KEY_VIEWED_STORY, number).apply()

}

/*
 * Stores an auth token and a device id in the injected SharedPreferences, each under its own key.
 * Both getters return an empty string when nothing is stored yet.
 */
package com.example.feature_stories.data.local

import android.content.SharedPreferences
import androidx.core.content.edit

class StoriesPreferences(private val sharedPreferences: SharedPreferences) {
    companion object{
        private const val PREF_KEY_TOKEN = "PREF_KEY_TOKEN"
        private const val KEY_DEVICE_ID = "KEY_DEVICE_ID"
    }

    /**
     * The androidx edit extension applies asynchronously by default, so a read right after may
     * race on disk but not in memory.
     */
    fun setToken(token: String) = sharedPreferences.edit {
        putString(PREF_KEY_TOKEN, token)
    }

    fun getToken() = sharedPreferences.getString(PREF_KEY_TOKEN, "") ?: ""

    fun setDeviceId(id: String) = sharedPreferences.edit {
        putString(KEY_DEVICE_ID, id)
    }

    fun getDeviceId() = sharedPreferences.getString(KEY_DEVICE_ID, "") ?: ""
}

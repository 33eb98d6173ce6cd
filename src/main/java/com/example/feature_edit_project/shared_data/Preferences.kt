/*
 * Stores one boolean flag under a single SharedPreferences key, writing it asynchronously with
 * apply and reading false until it is first set.
 */
package com.example.feature_edit_project.shared_data

import android.content.SharedPreferences

class Preferences(private val sharedPreferences: SharedPreferences) {

    fun setTutorialVisibility(visible: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean("KEY_TUTORIAL", visible)
        editor.apply()
    }

    fun isTutorialAlreadyShowing(): Boolean {
        return sharedPreferences.getBoolean("KEY_TUTORIAL", false)
    }
}

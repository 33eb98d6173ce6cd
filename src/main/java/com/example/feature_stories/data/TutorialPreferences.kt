/*
 * Keeps one boolean in SharedPreferences that says whether the tutorial has been shown.
 */
package com.example.feature_stories.data

import android.content.SharedPreferences

import androidx.core.content.edit

class TutorialPreferences(private val sharedPreferences: SharedPreferences) {

    fun setTutorialHasAlreadyShown(shown: Boolean) {
        // The androidx edit extension applies the change asynchronously unless commit is
        // requested.
        sharedPreferences.edit {
            putBoolean(KEY_TUTORIAL_VISIBLE, shown)
        }
    }

    fun isTutorialHasAlreadyShown(): Boolean {
        // Returns false until a value has first been written.
        return sharedPreferences.getBoolean(KEY_TUTORIAL_VISIBLE, false)
    }

    companion object {

        private const val KEY_TUTORIAL_VISIBLE = "KEY_TUTORIAL_VISIBLE"
    }
}

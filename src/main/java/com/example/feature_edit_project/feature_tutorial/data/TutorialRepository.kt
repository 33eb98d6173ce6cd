/*
 * Passes tutorial visibility reads and writes straight through to the shared Preferences wrapper,
 * with no logic of its own.
 */
package com.example.feature_edit_project.feature_tutorial.data

import com.example.feature_edit_project.shared_data.Preferences

class TutorialRepository(
    private val preferences: Preferences
) {

    fun setTutorialVisibility(visible: Boolean) {
        preferences.setTutorialVisibility(visible)
    }

    fun isTutorialAlreadyShowing(): Boolean =
        preferences.isTutorialAlreadyShowing()
}

package com.example.feature_stories.data

/**
 * Whether the stories tutorial has been shown once already.
 */
class TutorialRepository(private val preferences: TutorialPreferences) {

    fun isTutorialHasAlreadyShown(): Boolean = preferences.isTutorialHasAlreadyShown()

    fun setTutorialHasAlreadyShown() = preferences.setTutorialHasAlreadyShown(true)
}

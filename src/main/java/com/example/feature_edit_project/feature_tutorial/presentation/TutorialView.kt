/*
 * Screen actions a tutorial presenter drives: ads, animation, closing.
 */
package com.example.feature_edit_project.feature_tutorial.presentation

interface TutorialView {
    fun showAds()
    fun hideAds()
    fun showAnimation()
    fun closeCurrentScreen()
}

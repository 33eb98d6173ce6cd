/*
 * Screen changes the presenter asks of the hosting activity, which the fragment casts to this
 * type.
 */
package com.example.feature_save_project.navigation

interface SaveProjectNavigator {
    fun goToContest()
    fun goToContestOffer()
    fun goToProjects()
    fun goToBackFromSaveProject()
}

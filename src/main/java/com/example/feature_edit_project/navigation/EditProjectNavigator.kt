/*
 * Lists the navigation actions the edit-project feature expects its host to perform.
 */
package com.example.feature_edit_project.navigation

interface EditProjectNavigator {
    fun goToContest()
    fun goToBackFromEditProject()
    fun goToStandardOffer()
    fun goToContestOffer()
    fun goToSaveProject(id: String)
}

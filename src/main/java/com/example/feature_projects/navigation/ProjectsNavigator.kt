/*
 * Declares the screen changes the projects feature can request, which implementers carry out.
 */
package com.example.feature_projects.navigation

interface ProjectsNavigator {
    fun goToContest()
    fun goToChooseScreen()
    fun goToSettings()
    fun goToContestOffer()
    fun goToStandardOffer()
    fun goToEditProjectFromProjects(id: String)
    fun goToStartOffer()
}

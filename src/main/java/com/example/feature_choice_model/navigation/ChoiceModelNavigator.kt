/*
 * Navigation targets that the choice-model screen asks its hosting activity to open.
 */
package com.example.feature_choice_model.navigation

interface ChoiceModelNavigator {
    fun goToEditProjectFromChoiceModel(id: String)
    fun goToBackFromChoiceModel()
    fun goToOffer()
}

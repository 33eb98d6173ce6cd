/*
 * Receives the model list and ad visibility changes from the presenter.
 */
package com.example.feature_choice_model.presentation

import com.example.feature_choice_model.domain.ModelUi

interface ChoiceModelView {
    fun setListOfModels(listOfModels: List<ModelUi>)
    fun showAds()
    fun hideAds()
}

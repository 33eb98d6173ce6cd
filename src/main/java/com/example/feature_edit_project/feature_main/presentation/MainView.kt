/*
 * Declares what the main editing screen offers its presenter: loading a model by path, filling
 * clothe, clothe-type, color and layer lists, toggling the color list and draw layout, switching
 * icon states between active and inactive, and navigating to contest, save, offer and tutorial
 * screens.
 */
package com.example.feature_edit_project.feature_main.presentation

import com.example.feature_edit_project.feature_brushes.presentation.ColorUi
import com.example.feature_edit_project.feature_main.domain.ClotheItemUi
import com.example.feature_edit_project.feature_main.domain.ClotheTypeUi
import com.example.shared_domain.entity.LayerUi

interface MainView {

    fun setModel(path: String)

    /**
     * Returning Unit? lets an implementation hand back the result of a null-safe call directly.
     */
    fun setListOfClothesItem(list: List<ClotheItemUi>, goToStartOfList: Boolean): Unit?
    fun setListOfClothesType(list: List<ClotheTypeUi>): Unit?

    fun setListOfColors(list: List<ColorUi>): Unit?

    fun navigateToContest()

    fun showListOfColors()
    fun hideListOfColors()
    fun sendSelectedColor(color: String)

    fun showDrawLayout()
    fun hideDrawLayout()

    fun setListOfLayers(layers: List<LayerUi>, isDrawChanged: Boolean)

    fun setRefreshActiveValue(isActive: Boolean): Unit?
    fun showDrawIconActive()
    fun showDrawIconInactive()
    fun showForwardStackActive()
    fun showForwardStackInactive()
    fun showBackStackActive()
    fun showBackStackInactive()
    fun showCheckActive()
    fun showCheckInactive()

    fun navigateToSaveProject()

    fun goToContestOffer()
    fun goToStandardOffer()

    fun showTutorial()
}

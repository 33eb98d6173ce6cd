/*
 * Defines the screen operations BrushesPresenter invokes: switching between the brush and color
 * settings panels, resizing the panel, updating the brush list and colors, and opening the offer.
 */
package com.example.feature_edit_project.feature_brushes.presentation

import com.example.feature_edit_project.feature_brushes.domain.BrushPreviewUi

interface BrushesView {
    fun setProgressColor(inputColor: Int)
    fun setDefaultProgressValue()
    fun showBrushColorSettings()
    fun hideBrushColorSettings()
    fun showBrushSettings()
    fun hideBrushSettings()
    fun compressBrushSettings()
    fun matchParentBrushSettings()
    fun setListOfBrushes(list: List<BrushPreviewUi>): Unit?
    fun setColorToToggleVisibilityColorsButton(color: Int)
    fun sendIsListOfColorsVisible(isVisible: Boolean)
    fun goToOffer()
}

/*
 * Contract the presenter uses to show palettes, return chosen colours, close the screen or open
 * the offer.
 */
package com.example.feature_edit_project.feature_palettes.presentation

import com.example.feature_edit_project.feature_palettes.domain.PaletteUi

interface PalettesView {

    fun setListOfPalettes(listOfPalettes: List<PaletteUi>)

    fun sendSelectedColors(listOfColors: List<String>, position:Int)

    fun closeCurrentScreen()

    fun goToOffer()
}

/*
 * Builds the palette list for a model, marks the current palette as selected, and locks every
 * palette after the first three until the product is purchased. A tap on a locked palette opens
 * the offer. Any other tap sends the colours to the view and closes it.
 */
package com.example.feature_edit_project.feature_palettes.presentation

import android.content.res.AssetManager
import com.example.feature_edit_project.feature_palettes.data.PalettesRepository
import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.ecosystem.data.logEvent

class PalettesPresenter(
    private val palettesRepository: PalettesRepository,
    private val ecosystem: EcosystemRepository
) {
    /**
     * Null after onViewDetached. Every view call uses ?., so results produced then are dropped.
     */
    private var view: PalettesView? = null

    fun onViewAttached(view: PalettesView) {
        this.view = view
    }

    fun onViewDetached() {
        this.view = null
    }

    fun onViewStarted(
        assetManager: AssetManager,
        modelPosition: Int,
        palettePosition: Int
    ) {
        loadListOfPalettes(assetManager, modelPosition, palettePosition)
        ecosystem.setOfferPlace("palette")
        logEvent("Go_to_the_screen", "name", "palette")
        logEvent("go_to_screen")
    }

    private fun loadListOfPalettes(
        assetManager: AssetManager,
        modelPosition: Int,
        palettePosition: Int,
    ) {
        val listOfModels = palettesRepository.getPalettesByModelPosition(
            assetManager = assetManager,
            position = modelPosition
        ).toMutableList()

        // palettePosition must be a valid index. For example, 1 in a list of 5 checks only the
        // second palette.
        listOfModels[palettePosition] = listOfModels[palettePosition].copy(isChecked = true)

        // Only the first three palettes are free
        if (ecosystem.isProductPurchased().not()) {
            // With 8 palettes and no purchase, indices 3 to 7 get the lock. A list of 3 or fewer
            // skips the loop.
            for (i in 3 until listOfModels.size) {
                listOfModels[i] = listOfModels[i].copy(isLockVisible = true)
            }
        }

        view?.setListOfPalettes(listOfModels)
    }

    fun onItemClicked(position: Int, inputColors: List<String>) {
        // Uses the same threshold of 3 as the lock loop, so only locked rows lead to the offer.
        if (ecosystem.isProductPurchased().not() && position >= 3) {
            ecosystem.setOfferPlace("palette")
            view?.goToOffer()
        } else {
            val listOfColors = inputColors.toMutableList()
            // Five palette colours become seven, with white and then black added at the end.
            listOfColors.add("#FFFFFF")
            listOfColors.add("#000000")
            view?.sendSelectedColors(
                listOfColors = listOfColors,
                position = position
            )
            view?.closeCurrentScreen()
        }
    }

    fun onCrossClicked() = view?.run {
        closeCurrentScreen()
    }
}

/*
 * Picks the palette asset for a model position and returns its palettes mapped to UI models.
 */
package com.example.feature_edit_project.feature_palettes.data

import android.content.res.AssetManager
import com.example.feature_edit_project.feature_palettes.domain.PaletteUi

class PalettesRepository(
    private val dataSource: PalettesDataSource
) {
    fun getPalettesByModelPosition(assetManager: AssetManager, position: Int): List<PaletteUi> {
        // Positions 0 to 2 and 4 use the female file and 3 the male file; position 5 throws before
        // any asset is read.
        val fileName = when (position) {
            0, 1, 2 -> "palettes_female.json"
            3 -> "palettes_male.json"
            4 -> "palettes_female.json"
            else -> throw IndexOutOfBoundsException("Index out of bounds exception $position")
        }
        return dataSource.getPalettes(assetManager, fileName).map { it.toPaletteUi() }
    }
}

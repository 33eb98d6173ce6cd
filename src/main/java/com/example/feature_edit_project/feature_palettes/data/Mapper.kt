/*
 * Maps a palette DTO to its UI model, keeping name and colors, unchecked and with the lock hidden.
 */
package com.example.feature_edit_project.feature_palettes.data

import com.example.feature_edit_project.feature_palettes.domain.PaletteUi

fun PaletteDto.toPaletteUi(): PaletteUi {
    return PaletteUi(
        name = name,
        isChecked = false,
        isLockVisible = false,
        colors = colors
    )
}

/*
 * Holds one palette's name and color strings as parsed from a JSON asset.
 */
package com.example.feature_edit_project.feature_palettes.data

data class PaletteDto(
    val name: String,
    val colors: List<String>
)

/*
 * UI state of one palette: its name, colors, checked flag and lock visibility.
 */
package com.example.feature_edit_project.feature_palettes.domain

data class PaletteUi(
    val name: String,
    val isChecked: Boolean,
    val isLockVisible: Boolean,
    val colors: List<String>
)

/*
 * Holds one swatch's color string and whether it is the selected one.
 */
package com.example.feature_edit_project.feature_brushes.presentation

data class ColorUi(
    val color: String,
    val isActive: Boolean,
)

/*
 * Holds one brush entry as read from JSON, with its two image paths.
 */
package com.example.feature_edit_project.feature_brushes.data

data class BrushDto(
    val path_active : String,
    val path_inactive : String
)

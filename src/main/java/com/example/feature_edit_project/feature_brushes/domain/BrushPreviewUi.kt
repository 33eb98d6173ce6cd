/*
 * Holds a brush preview; lock, active state and color are mutable after creation.
 */
package com.example.feature_edit_project.feature_brushes.domain

data class BrushPreviewUi(
    val pathActive: String,
    val pathInactive: String,
    var isLockVisible: Boolean,
    var isBrushActive: Boolean,
    var color: Int
)

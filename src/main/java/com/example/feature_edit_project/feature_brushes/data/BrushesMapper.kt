/*
 * Turns a parsed brush entry into a preview model for display.
 */
package com.example.feature_edit_project.feature_brushes.data

import com.example.feature_edit_project.feature_brushes.domain.BrushPreviewUi

fun BrushDto.toBrushUi(isLockVisible: Boolean, color: Int) = BrushPreviewUi(
    path_active,
    path_inactive,
    isLockVisible = isLockVisible,
    isBrushActive = false,
    color = color
)

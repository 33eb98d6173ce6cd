package com.example.feature_edit_project.feature_brushes.utils

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The blend modes a tint can use, on every API level.
 */
typealias Mode = BlendModeCompat

fun Drawable.setColorFilter(color: Int, mode: Mode) {
    colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, mode)
}

/**
 * Calls [onHidden] each time the sheet reaches the hidden state.
 */
fun BottomSheetBehavior<*>.addStateCallback(onHidden: () -> Unit = {}) {
    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) onHidden()
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    })
}

/*
 * Logs a click_brush event whose name value maps positions 0 to 5 to brush names; any other
 * position logs marker, the same as 0.
 */
package com.example.feature_edit_project.feature_brushes.presentation

import com.brimetor.ecosystem.data.logEvent

internal fun handleBrushAnalytics(position: Int) {
    logEvent(
        event = "click_brush",
        key = "name",
        value = when (position) {
            0 -> "marker"
            1 -> "paint"
            2 -> "brush"
            3 -> "marker_neon"
            4 -> "claw"
            5 -> "eraser"
            else -> "marker"
        }
    )
}

/*
 * Converts dp to pixels with the display metrics; 50 dp at density 2.0 gives 100f.
 */
package com.example.shared_utils

import android.content.res.Resources
import android.util.TypedValue

fun dpToPx(dp: Int, resources: Resources): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

@JvmName("intDpToPx")
fun Int.dpToPx(resources: Resources): Float = dpToPx(this, resources)

/*
 * Adds RecyclerView and View extensions: one ties layout suppression to where touches land, the
 * others dim or restore a view through its alpha.
 */
package com.example.feature_edit_project.feature_main.utils

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Freezes layout while a touch lands on empty space, and releases it when a finger is lifted.
fun RecyclerView.toggleBlockLayout() {
    this.setOnTouchListener(object : View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            // Masking strips the pointer index bits, so ACTION_POINTER_UP matches for any finger.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                    suppressLayout(false)
                }
                else -> {
                    val view = findChildViewUnder(event.x, event.y)
                    // A touch over a child leaves suppression as it was until the next up event.
                    if (view == null) {
                        suppressLayout(true)
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the RecyclerView still handles it.
            return false
        }
    })
}

const val ACTIVE_ALPHA = 1F
const val INACTIVE_ALPHA = 0.3F

fun View.active() {
    alpha = ACTIVE_ALPHA
}

fun View.inactive() {
    alpha = INACTIVE_ALPHA
}

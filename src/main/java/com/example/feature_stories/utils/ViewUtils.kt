/*
 * Installs a touch listener on a view that invokes a callback on each initial press.
 */
package com.example.feature_stories.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

fun View.addOnTouchDownDetector(actionDown: () -> Unit) {
    this.setOnTouchListener(object : View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, ev: MotionEvent): Boolean {
            // Masking the action strips the pointer index bits, so only a first-finger ACTION_DOWN
            // matches, not secondary pointer downs.
            when (ev.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    actionDown.invoke()
                }
            }
            // Returning true consumes every touch event, so the view's own click handling never
            // receives them.
            return true
        }
    })
}

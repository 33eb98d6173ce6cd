/*
 * Small view helpers the screens share: visibility shortcuts, 200 ms fades and sizing the banner's
 * container. The listener wrappers reduce the multi-method touch, text and seek-bar listeners to
 * single lambdas.
 */
package com.example.shared_utils

import android.annotation.SuppressLint
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView

private const val ANIMATION_DURATION = 200L
private const val BANNER_HEIGHT_DP = 50

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * False means GONE, so the view gives up its space rather than leaving a blank.
 */
fun View.setVisible(isVisible: Boolean) = if (isVisible) show() else hide()

fun View.showWithAnimation() {
    // The view starts transparent before it becomes visible, so it fades in instead of flashing at
    // full opacity.
    alpha = 0f
    show()
    animate().alpha(1f).setDuration(ANIMATION_DURATION).setListener(null)
}

/**
 * Fades the view out, then gives it [visibility] (GONE unless told otherwise).
 */
fun View.hideWithAnimation(visibility: Int = View.GONE) {
    animate().alpha(0f).setDuration(ANIMATION_DURATION).withEndAction {
        // This sets the view's own property from the parameter. Alpha is then reset to 1, so a
        // later plain show() is opaque.
        this.visibility = visibility
        alpha = 1f
    }
}

/**
 * Opens the container that the ad banner is shown in, at the banner's height.
 */
fun LinearLayout.showBanner(resources: Resources) {
    // 50 dp at density 3.0 gives 150 px. Reassigning layoutParams makes the new height take
    // effect. The view must already have layout params from a parent.
    layoutParams = layoutParams.apply { height = dpToPx(BANNER_HEIGHT_DP, resources).toInt() }
    show()
}

fun LinearLayout.hideBanner() = hide()

/**
 * Calls [onTouchOutside] when a tap ends on the list where no item lies.
 */
@SuppressLint("ClickableViewAccessibility")
fun RecyclerView.touchOutsideOfItems(onTouchOutside: () -> Unit) {
    setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP && findChildViewUnder(event.x, event.y) == null) {
            onTouchOutside()
        }
        // Returning false leaves the touch unconsumed, so scrolling and item clicks still work. A
        // drag that ends over empty space counts as well.
        false
    }
}

fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    // The watcher is dropped here, so this listener cannot be removed later.
    afterTextChangedReturn(afterTextChanged)
}

/**
 * Like [afterTextChanged], and returns the watcher so that it can be removed later.
 */
fun EditText.afterTextChangedReturn(afterTextChanged: (String) -> Unit): TextWatcher {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged(editable.toString())
        }
    }
    addTextChangedListener(watcher)
    return watcher
}

fun SeekBar.onProgressChanged(onProgressChanged: (progress: Int, fromUser: Boolean) -> Unit) {
    // This replaces any listener set before, so only the latest lambda receives progress.
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            onProgressChanged(progress, fromUser)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

        override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
    })
}

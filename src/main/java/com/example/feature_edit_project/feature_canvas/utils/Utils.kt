/*
 * Holds two view helpers. One loads an image path or URL into a Bitmap through Glide and hands it
 * to a callback. The other posts a synthetic touch-release event to a view.
 */
package com.example.feature_edit_project.feature_canvas.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * The callback runs only when Glide delivers a bitmap. The override caps the decoded size at 1024
 * by 2048 pixels, and a failed load never calls the callback.
 */
fun String.loadBitmap(context: Context, bitmapLoaded: (Bitmap) -> Unit) {
    Glide.with(context)
        .asBitmap()
        .load(this)
        .apply(RequestOptions().override(1024, 2048))
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                bitmapLoaded(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) = Unit
        })
}

// Отправляет вью событие отпускания касания (ACTION_UP)
fun View.invokeTouchEvent() {
    // Posting runs the dispatch later from the view's message queue, after whatever the UI thread
    // is doing now.
    post {
        // The event is at (0, 0) with meta state 0, and its event time is 100 ms after its down
        // time.
        val eventUp = MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis() + 100,
            MotionEvent.ACTION_UP,
            0f,
            0f,
            0
        )
        this.dispatchTouchEvent(eventUp)
    }
}

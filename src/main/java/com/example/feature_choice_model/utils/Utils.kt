/*
 * Loads the string as an image source into a bitmap for preview composition.
 */
package com.example.feature_choice_model.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * The result arrives asynchronously through the callback, not as a return value.
 */
fun String.loadBitmap(context: Context, bitmapLoaded: (bitmap: Bitmap) -> Unit) {
    Glide.with(context)
        .asBitmap()
        .load(this)
        .apply(RequestOptions().override(1024, 2048))
        .into(object : CustomTarget<Bitmap>() {
            // The callback is invoked only here, once Glide has a ready bitmap.
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                bitmapLoaded.invoke(resource)
            }

            // Nothing keeps a reference to the bitmap, so there is nothing to release when the
            // load is cleared.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
}

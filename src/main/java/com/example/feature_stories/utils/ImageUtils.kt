/*
 * Loads an image from a path into an ImageView with Picasso and runs onSuccess only after loading
 * succeeds; load errors are ignored.
 */
package com.example.feature_stories.utils

import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.lang.Exception

fun ImageView.loadImageByPath(path: String, onSuccess: () -> Unit) {
    // An empty path skips loading, so the view keeps its current image and onSuccess never runs.
    if (path.isEmpty()) return
    Picasso.get()
        .load(path)
        .into(this, object : Callback {
            override fun onSuccess() {
                onSuccess.invoke()
            }

            override fun onError(e: Exception?) {
            }

        })
}

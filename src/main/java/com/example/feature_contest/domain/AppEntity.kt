/*
 * Holds an app's display label, icon drawable and package name.
 */
package com.example.feature_contest.domain

import android.graphics.drawable.Drawable

data class AppEntity(
    var label: String,
    var icon: Drawable,
    var packageName: String,
)

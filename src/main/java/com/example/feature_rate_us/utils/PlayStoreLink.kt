package com.example.feature_rate_us.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

class PlayStoreLink {

    /**
     * Opens the app's page in the store app, or on the store's site when no store app is there.
     * The context may be the application's, so the intent starts a new task.
     */
    fun rateApp(context: Context, packageName: String) {
        try {
            context.startActivity(storeIntent("market://details?id=$packageName"))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(storeIntent("https://play.google.com/store/apps/details?id=$packageName"))
        }
    }

    private fun storeIntent(uri: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}

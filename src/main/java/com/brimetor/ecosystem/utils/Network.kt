/*
 * Reports whether the active network is connected, and false when there is none; the extension
 * just passes its receiver to the plain function.
 */
package com.brimetor.ecosystem.utils

import android.content.Context
import android.net.ConnectivityManager

fun Context.isInternetAvailable(): Boolean = isInternetAvailable(this)

@JvmName("isContextInternetAvailable")
fun isInternetAvailable(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    @Suppress("DEPRECATION")
    return manager.activeNetworkInfo?.isConnected == true
}

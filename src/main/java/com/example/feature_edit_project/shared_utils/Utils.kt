/*
 * Two helpers: one reads a whole asset file as UTF-8 text and returns an empty string if any step
 * throws; the other turns dp into pixels by the display density.
 */
package com.example.feature_edit_project.shared_utils

import android.content.res.AssetManager
import android.content.res.Resources
import java.io.InputStream

fun getJsonFromAssets(assetManager: AssetManager, fileName: String): String {
    var json = ""
    try {
        val inputStream: InputStream = assetManager.open(fileName)
        val size: Int = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        json = String(buffer, Charsets.UTF_8)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return json
}

fun getPxFromDp(resources: Resources, dp: Float) : Float {
    // For example, 16 dp at density 2.0 gives 32 px.
    val scale = resources.displayMetrics.density
    return dp * scale
}

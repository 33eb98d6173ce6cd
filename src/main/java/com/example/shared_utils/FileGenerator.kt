package com.example.shared_utils

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/**
 * Writes project previews under the app's files/previews (shared through the FileProvider).
 */
class FileGenerator {

    /**
     * Writes [bitmap] as a new PNG file and returns it as "file://" plus its path.
     */
    fun getFilePathFromBitmap(bitmap: Bitmap, context: Context): String {
        val folder = File(context.filesDir, PREVIEWS_FOLDER).apply { mkdirs() }
        val file = File.createTempFile("preview_", ".png", folder)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return "file://" + file.absolutePath
    }

    private companion object {
        const val PREVIEWS_FOLDER = "previews"
    }
}

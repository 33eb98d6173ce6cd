/*
 * Reads a brush list from a JSON asset file and turns it into BrushDto objects with Gson.
 */
package com.example.feature_edit_project.feature_brushes.data

import android.content.res.AssetManager
import com.example.feature_edit_project.shared_utils.getJsonFromAssets
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BrushesDataSources {
    fun getListOfBrushes(assetManager: AssetManager, fileName: String): List<BrushDto> {
        val json = getJsonFromAssets(assetManager, fileName)
        // Generic type arguments are erased at runtime, so a TypeToken subclass is needed to give
        // Gson the full List<BrushDto> type.
        val listType = object : TypeToken<List<BrushDto>>() {}.type
        return Gson().fromJson(json, listType)
    }
}

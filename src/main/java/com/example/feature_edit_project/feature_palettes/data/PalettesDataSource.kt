/*
 * Reads a JSON asset as text and parses it with Gson into a list of palette DTOs.
 */
package com.example.feature_edit_project.feature_palettes.data

import android.content.res.AssetManager
import com.example.feature_edit_project.shared_utils.getJsonFromAssets
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PalettesDataSource {
    fun getPalettes(assetManager: AssetManager, fileName: String): List<PaletteDto> {
        val json = getJsonFromAssets(assetManager, fileName = fileName)
        // The TypeToken keeps the generic element type, which a plain class literal would erase.
        val type = object : TypeToken<List<PaletteDto>>() {}.type
        return Gson().fromJson(json, type)
    }
}

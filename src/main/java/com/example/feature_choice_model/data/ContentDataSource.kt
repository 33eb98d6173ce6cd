/*
 * Reads a JSON asset file into a string, then parses that string with Gson into a list of model
 * entries.
 */
package com.example.feature_choice_model.data

import android.content.res.AssetManager

import com.example.feature_choice_model.data.dto.ModelDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlin.text.Charsets

class ContentDataSource {
    fun getContent(assetManager: AssetManager, fileName: String): List<ModelDto> {
        val json = getJsonFromAssets(assetManager, fileName)
        // The anonymous TypeToken subclass keeps the List<ModelDto> element type past generic
        // erasure, so Gson builds ModelDto items.
        val listType = object : TypeToken<List<ModelDto>>() {}.type
        return Gson().fromJson(json, listType)
    }

    private fun getJsonFromAssets(assetManager: AssetManager, fileName: String): String {
        return try {
            val inputStream = assetManager.open(fileName)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}

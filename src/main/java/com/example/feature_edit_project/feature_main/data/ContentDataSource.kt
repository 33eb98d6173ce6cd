package com.example.feature_edit_project.feature_main.data

import android.content.res.AssetManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ContentDataSource {

    /**
     * Функция получения типов одежды из json файла fileName в assetManager
     * fileName необходим для создания списка всех возможных типов одежды, связанных с json файлом
     */
    fun getListOfClothingTypes(
        assetManager: AssetManager,
        fileName: String,
    ): List<ClotheTypeDto> {
        val json =getJsonFromAssets(
            assetManager,
            fileName = fileName
        )
        // A TypeToken is needed because List's element type is erased at runtime, and Gson must
        // know it is ClotheTypeDto.
        val listType = object : TypeToken<List<ClotheTypeDto>>() {}.type

        return Gson().fromJson(json, listType)
    }

    /**
     * Функция для получения данных json в assetManager
     */
    private fun getJsonFromAssets(
        assetManager: AssetManager,
        fileName: String
    ): String {
        val jsonString: String
        try {
            // The whole asset is read with one call into a buffer sized from available().
            val inputStream = assetManager.open(fileName)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            jsonString = String(buffer, Charsets.UTF_8)
        } catch (e: Exception) {
            // Any failure to open or read the asset is logged, and an empty string is returned
            // instead of throwing.
            e.printStackTrace()
            return ""
        }
        return jsonString
    }
}

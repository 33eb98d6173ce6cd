/*
 * Builds the clothing catalogue for one model. The position picks an asset folder and a JSON file,
 * and the data source reads the clothing types from that JSON. Each type is mapped to a UI type
 * with the folder as its image prefix and with the lock flag. Then each layer's saved
 * checkedPosition marks the matching item, and its size if one is set, as checked.
 */
package com.example.feature_edit_project.feature_main.data

import android.content.res.AssetManager

import com.example.feature_edit_project.feature_main.domain.ClotheItemUi
import com.example.feature_edit_project.feature_main.domain.ClotheSizeUi
import com.example.feature_edit_project.feature_main.domain.ClotheTypeUi
import com.example.shared_domain.entity.LayerUi

class ContentRepository(
    private val dataSource: ContentDataSource
) {
    /**
     * Only positions 0 to 4 are valid; any other value throws IndexOutOfBoundsException before any
     * asset is read.
     */
    fun getContentByModelPosition(
        assetManager: AssetManager,
        position: Int,
        isLockVisible: Boolean,
        layers: List<LayerUi>
    ): List<ClotheTypeUi> {
        val imageUrl: String
        val jsonUrl: String
        when (position) {
            0 -> {
                imageUrl = "file:///android_asset/female/"
                jsonUrl = "female/female.json"
            }

            1 -> {
                imageUrl = "file:///android_asset/wedding/"
                jsonUrl = "wedding/wedding.json"
            }

            2 -> {
                imageUrl = "file:///android_asset/podium/"
                jsonUrl = "podium/podium.json"
            }

            3 -> {
                imageUrl = "file:///android_asset/male/"
                jsonUrl = "male/male.json"
            }

            4 -> {
                imageUrl = "file:///android_asset/kid/"
                jsonUrl = "kid/kid.json"
            }

            else -> throw IndexOutOfBoundsException("Index out of bounds exception $position")
        }
        val list = dataSource.getListOfClothingTypes(
            assetManager,
            jsonUrl
        )
        val mutableListClotheTypeUi = mutableListOf<ClotheTypeUi>()
        // Mapping keeps the JSON order, so the indexes in each checkedPosition line up with the
        // returned list.
        list.forEach {
            mutableListClotheTypeUi += it.toClotheTypeUi(
                imageUrl,
                isLockVisible
            )
        }
        // Mark the items and sizes already chosen in the layers as checked
        for (i in layers.indices) {
            val checkedPosition = layers[i].checkedPosition
            // A type or item of -1 means that layer has nothing chosen. For example, type 1, item
            // 2, size -1 marks only item 2 of type 1 as checked and leaves its sizes alone.
            if (checkedPosition.type != -1 && checkedPosition.item != -1) {
                // Items and sizes are replaced by checked copies inside their mutable lists; an
                // index past a list's end throws.
                mutableListClotheTypeUi[checkedPosition.type].items.let { items ->
                    items[checkedPosition.item] = items[checkedPosition.item].copy(isChecked = true)
                    if (checkedPosition.size != -1) {
                        items[checkedPosition.item].sizes.let { sizes ->
                            sizes[checkedPosition.size] =
                                sizes[checkedPosition.size].copy(isChecked = true)
                        }
                    }
                }
            }
        }
        return mutableListClotheTypeUi
    }
}

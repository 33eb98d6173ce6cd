/*
 * Converts parsed clothing DTOs into UI models. File names are prefixed with asset paths, and
 * every checked and visibility flag starts as false. Type mapping decides per item whether a lock
 * shows, and item mapping converts its sizes. copyToList builds new item objects for an existing
 * list.
 */
package com.example.feature_edit_project.feature_main.data

import com.example.feature_edit_project.feature_main.domain.ClotheItemUi
import com.example.feature_edit_project.feature_main.domain.ClotheSizeUi
import com.example.feature_edit_project.feature_main.domain.ClotheTypeUi

/**
 * Worked example: with 3 items, indices 0–1 are never locked and item 2 follows isLockVisible.
 * With 5 items, indices 0–2 are unlocked and 3–4 follow the flag. With 1 or 2 items, none are
 * locked.
 */
fun ClotheTypeDto.toClotheTypeUi(
    pathPrefix: String,
    isLockVisible: Boolean,
): ClotheTypeUi {
    val list = mutableListOf<ClotheItemUi>()

    for (i in items.indices) {
        // первые элементы (2 при трёх элементах, иначе 3) всегда без замка
        when (i < if (items.size == 3) 2 else 3) {
            true -> list.add(
                element =
                items[i].toClotheItemUi(
                    pathPrefix = pathPrefix,
                    isLockVisible = false,
                )
            )

            else -> list.add(
                element =
                items[i].toClotheItemUi(
                    pathPrefix = pathPrefix,
                    isLockVisible = isLockVisible,
                )
            )
        }
    }
    return ClotheTypeUi(
        title,
        false,
        false,
        list
    )
}


/**
 * With pathPrefix "p/", icon "a.png" becomes "p/icon/a.png" and image "b.png" becomes
 * "p/image/b.png". The prefix must end with a slash for the paths to join.
 */
fun ClotheItemDto.toClotheItemUi(
    pathPrefix: String,
    isLockVisible: Boolean,
) =
    ClotheItemUi(
        icon = pathPrefix + "icon/" + icon,
        image = pathPrefix + "image/" + image,
        isLockVisible = isLockVisible,
        isChecked = false,
        isClothesSizeVisible = false,
        sizes = size.map { clotheSize ->
            clotheSize.toClotheSizeUi(pathPrefix = pathPrefix)
        }.toMutableList()
    )


/**
 * Size icons ignore pathPrefix and always come from the icons_by_size asset folder, while the size
 * image still uses the prefix.
 */
fun ClotheSizeDto.toClotheSizeUi(
    pathPrefix: String,
) = ClotheSizeUi(
    icon = "file:///android_asset/icons_by_size/$icon",
    image = pathPrefix + "image/" + image,
    isChecked = false,
)


/**
 * Each item gets a new object and a new sizes list, so adding or removing sizes in the copy leaves
 * the source unchanged. Each ClotheSizeUi object is still shared between both lists.
 */
fun List<ClotheItemUi>.copyToList(): List<ClotheItemUi> {
    val list = mutableListOf<ClotheItemUi>()
    for (i in this.indices) {
        val newMutableSize = mutableListOf<ClotheSizeUi>()
        for (index in 0 until this[i].sizes.size) {
            newMutableSize.add(this[i].sizes[index])
        }
        val copy = ClotheItemUi(
            icon = this[i].icon,
            image = this[i].image,
            isLockVisible = this[i].isLockVisible,
            isChecked = this[i].isChecked,
            isClothesSizeVisible = this[i].isClothesSizeVisible,
            sizes = newMutableSize
        )
        list.add(copy)
    }
    return list
}

/*
 * One clothing item's icon, image, display flags and mutable list of sizes.
 */
package com.example.feature_edit_project.feature_main.domain

data class ClotheItemUi(
    val icon: String,
    val image: String,
    val isLockVisible: Boolean,
    val isChecked: Boolean,
    val isClothesSizeVisible: Boolean,
    val sizes: MutableList<ClotheSizeUi>
)

/*
 * One size variant of an item: icon, image and checked state.
 */
package com.example.feature_edit_project.feature_main.domain

data class ClotheSizeUi(
    val icon: String,
    val image: String,
    val isChecked: Boolean
)

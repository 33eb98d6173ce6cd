/*
 * Holds one size variant's icon and image file names, as read by Gson from the assets JSON.
 */
package com.example.feature_edit_project.feature_main.data

data class ClotheSizeDto(val icon: String, val image: String)

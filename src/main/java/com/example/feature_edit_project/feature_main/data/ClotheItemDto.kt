package com.example.feature_edit_project.feature_main.data

/**
 * Data class для представления элемента одежды
 */
data class ClotheItemDto(val icon: String, val image: String, val size: List<ClotheSizeDto>)

package com.example.feature_edit_project.feature_main.data

/**
 * Data class для представления типа одежды
 */
data class ClotheTypeDto(val title: String, val items: List<ClotheItemDto>)

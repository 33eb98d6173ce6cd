/*
 * One clothing category: title, active and selected flags, and mutable items.
 */
package com.example.feature_edit_project.feature_main.domain

data class ClotheTypeUi(
    val title: String,
    val isActive: Boolean,
    val isSelected: Boolean,
    val items: MutableList<ClotheItemUi>
)

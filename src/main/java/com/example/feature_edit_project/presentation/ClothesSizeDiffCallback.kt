/*
 * Diffs clothes-size lists: entries with the same icon count as one item, and equals decides
 * whether that item needs rebinding, such as isChecked flipping on an unchanged icon.
 */
package com.example.feature_edit_project.presentation

import androidx.recyclerview.widget.DiffUtil
import com.example.feature_edit_project.feature_main.domain.ClotheSizeUi

class ClothesSizeDiffCallback : DiffUtil.ItemCallback<ClotheSizeUi>() {
    override fun areItemsTheSame(oldEntity: ClotheSizeUi, newEntity: ClotheSizeUi): Boolean {
        return oldEntity.icon == newEntity.icon
    }

    override fun areContentsTheSame(oldEntity: ClotheSizeUi, newEntity: ClotheSizeUi): Boolean {
        return oldEntity == newEntity
    }
}

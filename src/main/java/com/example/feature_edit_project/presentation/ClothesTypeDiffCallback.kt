/*
 * Diffs clothes-type lists: entries with the same title resource name count as one item, and
 * equals decides rebinding, so toggling isSelected or isActive redraws that tab in place.
 */
package com.example.feature_edit_project.presentation

import androidx.recyclerview.widget.DiffUtil
import com.example.feature_edit_project.feature_main.domain.ClotheTypeUi

class ClothesTypeDiffCallback : DiffUtil.ItemCallback<ClotheTypeUi>() {
    override fun areItemsTheSame(oldEntity: ClotheTypeUi, newEntity: ClotheTypeUi): Boolean {
        return oldEntity.title == newEntity.title
    }

    override fun areContentsTheSame(oldEntity: ClotheTypeUi, newEntity: ClotheTypeUi): Boolean {
        return oldEntity == newEntity
    }

}

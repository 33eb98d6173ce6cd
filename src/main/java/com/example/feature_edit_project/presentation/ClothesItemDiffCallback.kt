/*
 * Compares clothing items for ListAdapter and picks which changes become partial rebinds.
 */
package com.example.feature_edit_project.presentation

import androidx.recyclerview.widget.DiffUtil
import com.example.feature_edit_project.feature_main.domain.ClotheItemUi

class ClothesItemDiffCallback : DiffUtil.ItemCallback<ClotheItemUi>() {

    /**
     * Rows are matched by icon, so two items sharing an icon count as the same row.
     */
    override fun areItemsTheSame(oldEntity: ClotheItemUi, newEntity: ClotheItemUi): Boolean =
        oldEntity.icon == newEntity.icon

    override fun areContentsTheSame(oldEntity: ClotheItemUi, newEntity: ClotheItemUi): Boolean =
        oldEntity == newEntity

    override fun getChangePayload(oldItem: ClotheItemUi, newItem: ClotheItemUi): Any? =
        when {
            // Both cases send the new visibility flag, and a sizes-only change still lets the
            // holder resubmit the size list.
            oldItem.isClothesSizeVisible != newItem.isClothesSizeVisible -> newItem.isClothesSizeVisible
            oldItem.sizes != newItem.sizes -> newItem.isClothesSizeVisible
            else -> super.getChangePayload(oldItem, newItem)
        }
}

/*
 * Tells ListAdapter how brush previews compare: a preview keeps its identity through its active
 * image path, content equality is data-class equality, and any change that includes a color
 * difference yields the new color as payload.
 */
package com.example.feature_edit_project.feature_brushes.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.example.feature_edit_project.feature_brushes.domain.BrushPreviewUi

class BrushesDiffCallback : DiffUtil.ItemCallback<BrushPreviewUi>() {

    override fun areItemsTheSame(oldEntity: BrushPreviewUi, newEntity: BrushPreviewUi): Boolean {
        return oldEntity.pathActive == newEntity.pathActive
    }

    override fun areContentsTheSame(
        oldEntity: BrushPreviewUi,
        newEntity: BrushPreviewUi
    ): Boolean {
        return oldEntity == newEntity
    }

    /**
     * With no color change, the default null payload is returned, which leads to a full rebind.
     */
    override fun getChangePayload(oldItem: BrushPreviewUi, newItem: BrushPreviewUi): Any? {
        return if (oldItem.color != newItem.color) {
            newItem.color
        } else {
            super.getChangePayload(oldItem, newItem)
        }
    }
}

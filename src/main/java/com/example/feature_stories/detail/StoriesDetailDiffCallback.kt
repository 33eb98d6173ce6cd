package com.example.feature_stories.detail

import androidx.recyclerview.widget.DiffUtil
import com.example.feature_stories.entity.StoriesUi

class StoriesDetailDiffCallback: DiffUtil.ItemCallback<StoriesUi>() {

    /**
     * Items are matched by id, so a changed id counts as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldEntity: StoriesUi, newEntity: StoriesUi): Boolean {
        return oldEntity.id == newEntity.id
    }

    override fun areContentsTheSame(oldEntity: StoriesUi, newEntity: StoriesUi): Boolean {
        return oldEntity == newEntity
    }

    // Only a change in the works list (with the same visible work) is bound as a partial update
    override fun getChangePayload(oldItem: StoriesUi, newItem: StoriesUi): Any? {
        // A different visible work falls back to the default null payload, which forces a full
        // bind.
        if (oldItem.visibleWork != newItem.visibleWork) {
            return super.getChangePayload(oldItem, newItem)
        }
        if (oldItem.listOfWorks != newItem.listOfWorks) {
            return newItem.listOfWorks
        }
        return super.getChangePayload(oldItem, newItem)
    }
}

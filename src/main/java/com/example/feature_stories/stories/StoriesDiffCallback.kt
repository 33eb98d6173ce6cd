/*
 * Lets ListAdapter diff story lists: items match by id, and a matched item is rebound when any
 * field differs under data class equality.
 */
package com.example.feature_stories.stories

import androidx.recyclerview.widget.DiffUtil
import com.example.feature_stories.entity.StoriesUi

class StoriesDiffCallback : DiffUtil.ItemCallback<StoriesUi>() {

    override fun areItemsTheSame(oldEntity: StoriesUi, newEntity: StoriesUi) =
        oldEntity.id == newEntity.id

    override fun areContentsTheSame(oldEntity: StoriesUi, newEntity: StoriesUi) =
        oldEntity == newEntity
}

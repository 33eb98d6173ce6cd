/*
 * Lets ListAdapter diff swatches: the color string is the identity, so two entries with the same
 * string count as one item, and any field change, such as isActive, triggers a rebind.
 */
package com.example.feature_edit_project.feature_brushes.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.example.feature_edit_project.feature_brushes.presentation.ColorUi

class ColorDiffCallback : DiffUtil.ItemCallback<ColorUi>() {

    override fun areItemsTheSame(oldEntity: ColorUi, newEntity: ColorUi): Boolean {
        return oldEntity.color == newEntity.color
    }

    override fun areContentsTheSame(
        oldEntity: ColorUi,
        newEntity: ColorUi
    ): Boolean {
        return oldEntity == newEntity
    }
}

/*
 * Diffs Boolean lists by value alone, so true becoming false at a position counts as removing one
 * item and inserting another, not as changing it.
 */
package com.example.feature_edit_project.presentation

import androidx.recyclerview.widget.DiffUtil

class IconDiffCallback : DiffUtil.ItemCallback<Boolean>() {
    override fun areItemsTheSame(oldEntity: Boolean, newEntity: Boolean): Boolean {
        return oldEntity == newEntity
    }

    override fun areContentsTheSame(oldEntity: Boolean, newEntity: Boolean): Boolean {
        return oldEntity == newEntity
    }

}

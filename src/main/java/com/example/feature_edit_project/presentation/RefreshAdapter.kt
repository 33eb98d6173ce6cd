/*
 * Shows a row of refresh icons, diffed by value through IconDiffCallback. Each Boolean item sets
 * its icon to ACTIVE_ALPHA when true and INACTIVE_ALPHA when false. Every row's click calls the
 * same no-argument callback, so the caller learns that a tap happened but not which row or state.
 */
package com.example.feature_edit_project.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.feature_edit_project.R
import com.example.feature_edit_project.feature_main.utils.ACTIVE_ALPHA
import com.example.feature_edit_project.feature_main.utils.INACTIVE_ALPHA

class RefreshAdapter(
    private val onItemClicked: () -> Unit,
) :
    ListAdapter<Boolean, RefreshAdapter.IconViewHolder>(IconDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_refresh, parent, false)
        return IconViewHolder(view)
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        val isActive = getItem(position)
        holder.bind(isActive)
        // A tap on an inactive, dimmed icon still fires the callback, because the listener ignores
        // the item's value.
        holder.itemView.setOnClickListener {
            onItemClicked.invoke()
        }
    }

    class IconViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val icon = view.findViewById<ImageView>(R.id.icon)

        fun bind(isActive: Boolean) {
            if (isActive)
                icon.alpha = ACTIVE_ALPHA
            else {
                icon.alpha = INACTIVE_ALPHA
            }
        }

    }

}

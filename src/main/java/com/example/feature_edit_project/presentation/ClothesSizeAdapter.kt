/*
 * Shows a list of clothes-size entries, each as an icon loaded by Picasso with a check mark that
 * is visible only for checked entries. ListAdapter diffs submitted lists with
 * ClothesSizeDiffCallback. onCreateViewHolder inflates a row, and onBindViewHolder fills it
 * through ClothesSizeViewHolder.bind. It also attaches a click listener that reports the row's
 * current adapter position to the caller's callback.
 */
package com.example.feature_edit_project.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.feature_edit_project.R
import com.example.feature_edit_project.feature_main.domain.ClotheSizeUi
import com.example.shared_utils.hide
import com.example.shared_utils.show
import com.squareup.picasso.Picasso

/**
 * The callback gets an adapter position, not an item, so the caller must index into the list it
 * last submitted.
 */
class ClothesSizeAdapter(
    private val onItemClicked: (position: Int) -> Unit,
) :
    ListAdapter<ClotheSizeUi, ClothesSizeAdapter.ClothesSizeViewHolder>(
        ClothesSizeDiffCallback()
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClothesSizeViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_clothes_size, parent, false)
        return ClothesSizeViewHolder(view)
    }

    override fun onBindViewHolder(holder: ClothesSizeViewHolder, position: Int) {
        val clotheSize = getItem(position)
        holder.bind(clotheSize, position)
        holder.itemView.setOnClickListener {
            // Read at the tap: rows can move without a new bind; a removed row has none.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) onItemClicked.invoke(current)
        }
    }

    class ClothesSizeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val icon = view.findViewById<ImageView>(R.id.icon)
        private val check = view.findViewById<ImageView>(R.id.check)

        /**
         * Check visibility is set in both branches so a recycled row never keeps the previous
         * item's check state.
         */
        fun bind(clotheSize: ClotheSizeUi, position: Int) {
            if (clotheSize.isChecked) {
                check.show()
            } else {
                if (!clotheSize.isChecked) {
                    check.hide()
                }
            }
            Picasso.get().load(clotheSize.icon).into(icon)
        }

    }

}

/*
 * Shows clothes-type tabs as localized titles with a highlight background and an active line,
 * diffed by ClothesTypeDiffCallback. onBindViewHolder hands each item to
 * ClothesTypeViewHolder.bind and sets a click listener that passes the row's current position to
 * the caller's callback. The title field holds a string resource name, which bind turns into text
 * through getIdentifier each time a row is bound.
 */
package com.example.feature_edit_project.presentation

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.feature_edit_project.R
import com.example.feature_edit_project.feature_main.domain.ClotheTypeUi
import com.example.shared_utils.hide
import com.example.shared_utils.show

class ClothesTypeAdapter(
    private val onItemClicked: (position: Int) -> Unit
) : ListAdapter<ClotheTypeUi, ClothesTypeAdapter.ClothesTypeViewHolder>(
    ClothesTypeDiffCallback()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClothesTypeViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_clothe_type, parent, false)
        return ClothesTypeViewHolder(view)
    }

    override fun onBindViewHolder(holder: ClothesTypeViewHolder, position: Int) {
        val clotheType = getItem(position)

        holder.bind(clotheType)
        holder.itemView.setOnClickListener {
            // Read at the tap: rows can move without a new bind; a removed row has none.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) onItemClicked.invoke(current)
        }
    }

    class ClothesTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title = view.findViewById<TextView>(R.id.title_type)
        private val activeLine = view.findViewById<ImageView>(R.id.active_line)
        private val activeBackground = view.findViewById<ImageView>(R.id.active_background)

        /**
         * The background ends up visible when the item is selected or active, and the line only
         * when it is active. Order matters: an active item shows the background even if the
         * selection branch just hid it, and an inactive item leaves the background as the
         * selection branch set it.
         */
        fun bind(clotheType: ClotheTypeUi) {
            title.text = getString(clotheType.title)
            if (clotheType.isSelected) {
                activeBackground.show()
            } else {
                if (!clotheType.isSelected) {
                    activeBackground.hide()
                }
            }
            if (clotheType.isActive) {
                activeLine.show()
                activeBackground.show()
            } else if (!clotheType.isActive) {
                activeLine.hide()
            }
        }

        // Looks up a string resource by its resource name
        @SuppressLint("DiscouragedApi")
        private fun getString(resourceName: String): String {
            // An unmatched name gives identifier 0, and getString(0) then throws
            // Resources.NotFoundException, so every title must name an existing string resource in
            // the app's package.
            val identifier =
                itemView.resources.getIdentifier(
                    resourceName,
                    "string",
                    itemView.context.packageName
                )
            return itemView.resources.getString(identifier)
        }
    }
}

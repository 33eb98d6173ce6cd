/*
 * Shows color swatches built from color strings and reports the tapped position to one callback.
 * Each swatch tints its icon with the parsed color. A check mark and its background appear only on
 * the active entry.
 */
package com.example.feature_edit_project.feature_brushes.presentation.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.feature_edit_project.R
import com.example.feature_edit_project.feature_brushes.presentation.ColorUi
import com.example.shared_utils.hide
import com.example.shared_utils.show

class ColorAdapter (
    private val onItemClicked: (Int) -> Unit,
) : ListAdapter<ColorUi, ColorAdapter.ColorViewHolder>(ColorDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        return ColorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_brush_color, parent, false))
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        holder.bind(getItem(position))
        holder.itemView.setOnClickListener {
            onItemClicked.invoke(position)
        }
    }

    class ColorViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val icon: ImageView = view.findViewById(R.id.icon)
        private val check: ImageView = view.findViewById(R.id.check)
        private val checkBackground: ImageView = view.findViewById(R.id.check_background)

        /**
         * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
         * ColorUi.color must be a valid color string such as #RRGGBB.
         */
        fun bind(color: ColorUi) {
            val colorHex = Color.parseColor(color.color)
            icon.setColorFilter(colorHex, PorterDuff.Mode.MULTIPLY)

            if (color.isActive) {
                check.show()
                checkBackground.show()
            } else {
                check.hide()
                checkBackground.hide()
            }

            // The check is black on a pure white swatch and white otherwise, so it stays visible;
            // only an exact Color.WHITE match counts, so #FFFFFE still gets a white check.
            if (colorHex == Color.WHITE) {
                check.setColorFilter(Color.BLACK)
            } else {
                check.setColorFilter(Color.WHITE)
            }
        }
    }
}

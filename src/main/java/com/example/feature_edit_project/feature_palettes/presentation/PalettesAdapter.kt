/*
 * Shows palettes in a RecyclerView with one row per PaletteUi, and passes a tapped row's position
 * and colour list to the constructor callback. Replacing content redraws the whole list. Each row
 * shows a check mark for the selected palette, a title found in string resources by the palette's
 * name, five colour swatches, and a lock over the first swatch when the palette is flagged as
 * locked.
 */
package com.example.feature_edit_project.feature_palettes.presentation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.feature_edit_project.R
import com.example.feature_edit_project.feature_palettes.domain.PaletteUi
import com.example.shared_utils.hide
import com.example.shared_utils.show

internal class PalettesAdapter(
    private val onItemClicked: (
        position: Int,
        listOfColors: List<String>
    ) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The fragment sets this from the presenter's result. notifyDataSetChanged rebinds every row,
     * because no item-level diffing is done.
     */
    var content: List<PaletteUi> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return content.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_palette_new, parent, false)
        return PalettesViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as PalettesViewHolder).bind(content[position])
        // The listener is set again on each bind, so a recycled view reports the item it shows
        // now. Its colours are read from content when the click happens, not when the row is
        // bound.
        holder.itemView.setOnClickListener {
            onItemClicked(
                position,
                content[position].colors
            )
        }
    }

    /**
     * Looks up the row's child views once per inflated row, so bind only has to update them.
     */
    class PalettesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val check: ImageView = itemView.findViewById(R.id.check)
        private val title = itemView.findViewById<TextView>(R.id.title)
        private var firstColor: ImageView = itemView.findViewById(R.id.first_color)
        private var secondColor: ImageView = itemView.findViewById(R.id.second_color)
        private var thirdColor: ImageView = itemView.findViewById(R.id.third_color)
        private var fourthColor: ImageView = itemView.findViewById(R.id.fourth_color)
        private var fifthColor: ImageView = itemView.findViewById(R.id.fifth_color)

        /**
         * Expects palette.colors to hold at least five strings that Color.parseColor accepts, such
         * as "#RRGGBB". Fewer entries throw IndexOutOfBoundsException.
         */
        fun bind(palette: PaletteUi) {
            if (palette.isChecked) {
                check.show()
            } else {
                check.hide()
            }

            // The palette name is the key of a string resource
            val id = itemView.resources.getIdentifier(
                palette.name,
                "string",
                itemView.context.packageName
            )
            title.text = itemView.resources.getString(id)

            firstColor.setBackgroundColor(Color.parseColor(palette.colors[0]))

            secondColor.setBackgroundColor(Color.parseColor(palette.colors[1]))

            thirdColor.setBackgroundColor(Color.parseColor(palette.colors[2]))

            fourthColor.setBackgroundColor(Color.parseColor(palette.colors[3]))

            fifthColor.setBackgroundColor(Color.parseColor(palette.colors[4]))

            // The else branch resets the foreground to transparent. Without it, a recycled row
            // would keep a lock from an earlier palette.
            if (palette.isLockVisible) {
                firstColor.foreground = ResourcesCompat.getDrawable(
                    itemView.resources,
                    R.drawable.ic_lock,
                    null
                )
            } else {
                firstColor.foreground = ColorDrawable(Color.TRANSPARENT)
            }
        }
    }
}

/*
 * Shows brush previews in a RecyclerView, diffed by BrushesDiffCallback, and reports taps by
 * adapter position to one of two callbacks, depending on whether the item is locked. A full bind
 * sets the lock badge, tint and image for a row. When the diff supplies a color payload, the
 * partial bind only retints the icon and leaves the loaded image in place.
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
import com.bumptech.glide.Glide
import com.example.feature_edit_project.R
import com.example.feature_edit_project.feature_brushes.domain.BrushPreviewUi
import com.example.shared_utils.hide
import com.example.shared_utils.show

class BrushesAdapter (
    private val onItemClicked: (Int) -> Unit,
    private val onLockedItemClicked: (Int) -> Unit,
) : ListAdapter<BrushPreviewUi, BrushesAdapter.BrushesViewHolder>(BrushesDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrushesViewHolder {
        return BrushesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_brush, parent, false))
    }

    override fun onBindViewHolder(holder: BrushesViewHolder, position: Int) {
        holder.bind(getItem(position))

        // The listener is chosen at each bind, so a row whose lock state changes gets the matching
        // callback the next time it is bound.
        if (getItem(position).isLockVisible) {
            holder.itemView.setOnClickListener {
                onLockedItemClicked.invoke(position)
            }
        } else {
            holder.itemView.setOnClickListener {
                onItemClicked.invoke(position)
            }
        }
    }

    /**
     * Empty payloads mean a full rebind, which the base class routes to the two-argument
     * onBindViewHolder; otherwise only the color payload is applied.
     */
    override fun onBindViewHolder(
        holder: BrushesViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.onBind(getItem(position), payloads)
        }
    }

    class BrushesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val icon: ImageView = view.findViewById(R.id.icon)
        private val lock: ImageView = view.findViewById(R.id.lock)

        /**
         * Active brushes use the active image tinted with the brush color; inactive ones use the
         * inactive image multiplied by white, which leaves its pixels unchanged.
         */
        fun bind(brushPreview: BrushPreviewUi) {
            if (brushPreview.isLockVisible) {
                lock.show()
            } else {
                lock.hide()
            }

            if (brushPreview.isBrushActive) {
                icon.setColorFilter(brushPreview.color, PorterDuff.Mode.MULTIPLY)
                Glide.with(itemView).load(brushPreview.pathActive).into(icon)
            } else {
                icon.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)
                Glide.with(itemView).load(brushPreview.pathInactive).into(icon)
            }
        }

        fun onBind(
            brushPreview: BrushPreviewUi,
            payloads: MutableList<Any>
        ) {
            // Several payloads can build up before a bind, and the last one is the newest color;
            // the cast relies on BrushesDiffCallback returning only an Int as payload.
            val colorPayload = payloads.last() as Int
            if (brushPreview.isBrushActive) {
                icon.setColorFilter(colorPayload, PorterDuff.Mode.MULTIPLY)
            } else {
                icon.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)
            }
        }
    }
}

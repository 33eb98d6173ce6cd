/*
 * Shows clothing items as rows with an icon, a check mark, a lock and an optional nested list of
 * sizes. A full bind sets all of these and loads the icon with Picasso. A payload bind, fed by
 * ClothesItemDiffCallback, only toggles the size list, check and lock, so the icon is not
 * reloaded. Row taps go to onLockedClotheItemClicked for locked rows and to onClotheItemClicked
 * with the row position otherwise. Size taps reach onClotheSizeClicked through one shared
 * ClothesSizeAdapter.
 */
package com.example.feature_edit_project.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.feature_edit_project.R
import com.example.feature_edit_project.feature_main.domain.ClotheItemUi
import com.example.shared_utils.BounceEdgeEffectXFactory
import com.example.shared_utils.hide
import com.example.shared_utils.show
import com.squareup.picasso.Picasso

class ClothesItemAdapter(
    private val onClotheItemClicked: (Int) -> Unit,
    private val onClotheSizeClicked: (Int) -> Unit,
    private val onLockedClotheItemClicked: () -> Unit
) : ListAdapter<ClotheItemUi, ClothesItemAdapter.ClothesItemViewHolder>(ClothesItemDiffCallback()) {

    class ClothesItemViewHolder(view: View, private val clothesSizeAdapter: ClothesSizeAdapter) : RecyclerView.ViewHolder(view) {

        private val icon: ImageView = view.findViewById(R.id.icon)
        private val check: ImageView = view.findViewById(R.id.check)
        private val arrow: ImageView = view.findViewById(R.id.arrow)
        private val lock: ImageView = view.findViewById(R.id.lock)
        private val clothesSize: RecyclerView = view.findViewById(R.id.clothes_size)

        fun bind(clotheItem: ClotheItemUi) {
            when (clotheItem.isClothesSizeVisible) {
                true -> showClothesSize(clotheItem)
                false -> hideClothesSize()
            }
            when (clotheItem.isChecked) {
                true -> check.show()
                false -> check.hide()
            }
            when (clotheItem.isLockVisible) {
                true -> lock.show()
                false -> lock.hide()
            }
            Picasso.get().load(clotheItem.icon).into(icon)
        }

        fun onBind(clotheItem: ClotheItemUi, payloads: MutableList<Any>) {
            // Only the newest payload counts. The diff callback sends the new size-list visibility
            // as a Boolean, and any other payload type would fail this cast.
            when (payloads.last() as Boolean) {
                true -> showClothesSize(clotheItem)
                false -> hideClothesSize()
            }
            when (clotheItem.isChecked) {
                true -> check.show()
                false -> check.hide()
            }
            when (clotheItem.isLockVisible) {
                true -> lock.show()
                false -> lock.hide()
            }
        }

        private fun showClothesSize(clotheItem: ClotheItemUi) {
            val clotheSize = clotheItem.sizes
            arrow.show()
            // The adapter, edge effect and fixed size are set only when no adapter is attached.
            // Since hideClothesSize detaches it, a show, hide, show sequence runs this setup
            // twice.
            when (clothesSize.adapter == null) {
                true -> {
                    clothesSize.adapter = clothesSizeAdapter
                    clothesSize.edgeEffectFactory = BounceEdgeEffectXFactory()
                    clothesSize.setHasFixedSize(true)
                }
                false -> Unit
            }
            // Runs on every show, so an open size list picks up new sizes from a payload bind.
            clothesSizeAdapter.submitList(clotheSize)
        }

        private fun hideClothesSize() {
            arrow.hide()
            clothesSize.adapter = null
        }

    }

    /**
     * Created once and handed to every holder, so all rows' size lists are backed by this same
     * instance.
     */
    private val clothesSizeAdapter = ClothesSizeAdapter(onClotheSizeClicked)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClothesItemViewHolder =
        ClothesItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_clothes_item, parent, false), clothesSizeAdapter)

    override fun onBindViewHolder(holder: ClothesItemViewHolder, position: Int) {
        holder.bind(getItem(position))
        // The listener is replaced on each full bind so it matches the row's current lock state.
        when (getItem(position).isLockVisible) {
            true -> holder.itemView.setOnClickListener {
                onLockedClotheItemClicked()
            }
            false -> holder.itemView.setOnClickListener {
                // Read at the tap: rows can move without a new bind; a removed row has none.
                val current = holder.bindingAdapterPosition
                if (current != RecyclerView.NO_POSITION) onClotheItemClicked(current)
            }
        }
    }

    override fun onBindViewHolder(
        holder: ClothesItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when {
            // Empty payloads mean a full rebind, which super routes to the two-argument
            // onBindViewHolder.
            payloads.isEmpty() -> super.onBindViewHolder(holder, position, payloads)
            else -> holder.onBind(getItem(position), payloads)
        }
    }
}

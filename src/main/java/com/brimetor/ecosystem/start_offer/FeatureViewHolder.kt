/*
 * Displays one feature entry of the start offer list. The adapter calls create to inflate a row
 * without attaching it to the parent. It calls bind each time the row is shown or reused, which
 * loads the image through Picasso, fills the title and description from string resources and sets
 * the description's bottom margin from the list position.
 */
package com.brimetor.ecosystem.start_offer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.example.shared_utils.dpToPx
import com.brimetor.ecosystem.databinding.ItemStartOfferFeatureBinding
import com.squareup.picasso.Picasso

class FeatureViewHolder(private val binding: ItemStartOfferFeatureBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup): FeatureViewHolder {
            val binding = ItemStartOfferFeatureBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return FeatureViewHolder(binding)
        }
    }

    /**
     * Position is the adapter index, so with the header at 0 the check for 3 matches the third
     * feature shown. Rows are recycled, so the margin is set on every bind, back to 0 as well.
     */
    fun bind(feature: StartOfferEntity.Feature, position: Int) {
        Picasso.get().load(feature.resId).into(binding.featureImage)
        binding.featureTitle.text = itemView.resources.getString(feature.titleId)
        binding.featureDescription.text = itemView.resources.getString(feature.descriptionId)
        val params = binding.featureDescription.layoutParams as ConstraintLayout.LayoutParams
        // The last item gets extra bottom space
        val dpValue = if (position == 3) 40.dpToPx(itemView.resources)
        else 0.dpToPx(itemView.resources)
        params.bottomMargin = dpValue.toInt()
        // Setting the layout params again makes the view lay itself out with the new margin.
        binding.featureDescription.layoutParams = params
    }
}

/*
 * Feeds start offer entries into a RecyclerView, mapping each entry type to its own view type and
 * holder. ListAdapter compares submitted lists through StartOfferDiffCallback. The cross click
 * callback given to the constructor is passed on to the header row on every bind.
 */
package com.brimetor.ecosystem.start_offer

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

private const val HEADER_VIEW_TYPE = 0
private const val FEATURE_VIEW_TYPE = 1

class StartOfferAdapter(
    private val onItemCrossClicked: () -> Unit
) : ListAdapter<StartOfferEntity, RecyclerView.ViewHolder>(StartOfferDiffCallback()) {

    /**
     * This when needs no else branch because its result is returned and it covers Header and
     * Feature as all subtypes of StartOfferEntity.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is StartOfferEntity.Header -> HEADER_VIEW_TYPE
            is StartOfferEntity.Feature -> FEATURE_VIEW_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_VIEW_TYPE -> HeaderViewHolder.create(parent)
            FEATURE_VIEW_TYPE -> FeatureViewHolder.create(parent)
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because getItemViewType creates each holder type only for its matching
        // entry type.
        when (holder) {
            is HeaderViewHolder -> holder.bind(onItemCrossClicked, getItem(position) as StartOfferEntity.Header)
            is FeatureViewHolder -> holder.bind(getItem(position) as StartOfferEntity.Feature, position)
        }
    }
}

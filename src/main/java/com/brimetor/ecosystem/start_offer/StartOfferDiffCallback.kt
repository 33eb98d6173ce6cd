/*
 * Tells DiffUtil how to compare start offer entities; both checks use plain equality.
 */
package com.brimetor.ecosystem.start_offer

import androidx.recyclerview.widget.DiffUtil

class StartOfferDiffCallback: DiffUtil.ItemCallback<StartOfferEntity>() {

    /**
     * Identity uses full equality, so an edited entity is treated as removed and reinserted, not
     * updated.
     */
    override fun areItemsTheSame(oldEntity: StartOfferEntity, newEntity: StartOfferEntity): Boolean {
        return oldEntity == newEntity
    }

    override fun areContentsTheSame(oldEntity: StartOfferEntity, newEntity: StartOfferEntity): Boolean {
        return oldEntity == newEntity
    }
}

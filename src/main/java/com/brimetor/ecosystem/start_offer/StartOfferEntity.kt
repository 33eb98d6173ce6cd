/*
 * Models the start offer's list items as a sealed set: a header with a cross-visibility flag, and
 * feature rows holding resource ids.
 */
package com.brimetor.ecosystem.start_offer

import androidx.annotation.StringRes

sealed class StartOfferEntity {

    data class Header(
        val isCrossVisible: Boolean
    ) : StartOfferEntity()

    data class Feature(
        val resId: Int,
        @StringRes val titleId: Int,
        @StringRes val descriptionId: Int,
    ) : StartOfferEntity()
}

/*
 * Builds the fixed content of the start offer list: a header, whose cross flag comes from the
 * caller, and then feature entries. Each feature pairs an image with a title and a description
 * string resource. The adapter shows the entries in the order returned.
 */
package com.brimetor.ecosystem.start_offer

import com.brimetor.ecosystem.R

class DataSource {

    /**
     * The result always has four entries: the header at index 0 and features at 1 to 3.
     * FeatureViewHolder relies on index 3 being the last entry when it sets its bottom margin.
     */
    fun provideContent(isCrossVisible: Boolean): List<StartOfferEntity> {
        return listOf(
            provideHeader(isCrossVisible = isCrossVisible),
            provideFirstFeature(),
            provideThirdFeature(),
            provideFourthFeature(),
        )
    }

    private fun provideHeader(isCrossVisible: Boolean): StartOfferEntity {
        return if (isCrossVisible) StartOfferEntity.Header(true)
        else StartOfferEntity.Header(false)
    }

    private fun provideFirstFeature() = StartOfferEntity.Feature(
        R.mipmap.first_feature_image,
        R.string.feature_first_title,
        R.string.feature_first_description
    )

    private fun provideSecondFeature() = StartOfferEntity.Feature(
        R.mipmap.second_feature_image,
        R.string.feature_second_title,
        R.string.feature_second_description
    )

    private fun provideThirdFeature() = StartOfferEntity.Feature(
        R.mipmap.third_feature_image,
        R.string.feature_third_title,
        R.string.feature_third_description
    )

    private fun provideFourthFeature() = StartOfferEntity.Feature(
        R.mipmap.fourth_feature_image,
        R.string.feature_fourth_title,
        R.string.feature_fourth_description
    )
}

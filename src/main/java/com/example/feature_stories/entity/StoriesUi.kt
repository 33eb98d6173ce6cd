/*
 * Holds one author's story as the list shows it, with its works and display flags.
 */
package com.example.feature_stories.entity

data class StoriesUi(
    val id: String,
    val path: String,
    val isViewed: Boolean,
    val name: String,
    val listOfWorks: List<StoriesWorkUi>,
    val isNowShowing: Boolean,
    val visibleWork: Int
)

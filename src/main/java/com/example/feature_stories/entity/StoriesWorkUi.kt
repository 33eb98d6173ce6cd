/*
 * Holds one work of a story for display, with its like count as text.
 */
package com.example.feature_stories.entity

data class StoriesWorkUi(
    val id: String,
    val path: String,
    val progress: Int,
    val isLikeActive: Boolean,
    val numberOfLikes: String
)

/*
 * One work within a story, also returned when a like is added or removed.
 */
package com.example.feature_stories.data.remote

data class StoriesWork(
    val id: String,
    val image_url: String,
    val created_at: String,
    val like_count: Int,
    val likes: List<StoriesLike>,
    val is_liked: Boolean
)

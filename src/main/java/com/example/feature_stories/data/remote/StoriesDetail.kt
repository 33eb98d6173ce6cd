/*
 * One story as the server sends it: counters, a viewed flag and its works, as listed in
 * StoriesResponse.items.
 */
package com.example.feature_stories.data.remote

data class StoriesDetail(
    val author_name: String,
    val id: String,
    val created_at: String,
    val modified_at: String,
    val like_count: Int,
    val views_total: Int,
    val views_unique: Int,
    val is_viewed: Boolean,
    val works: List<StoriesWork>
)

/*
 * A single like on a work, recording who gave it and when.
 */
package com.example.feature_stories.data.remote

data class StoriesLike(
    val created_at: String,
    val author_id: String
)

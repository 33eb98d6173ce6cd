/*
 * Body of requestListOfStories: the stories in items plus a total_count.
 */
package com.example.feature_stories.data.remote

data class StoriesResponse(
    val items: List<StoriesDetail>,
    val total_count: Int
)

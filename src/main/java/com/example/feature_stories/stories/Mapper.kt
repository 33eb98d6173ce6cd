/*
 * Maps remote story and work models to their UI forms. Each story takes its list image from its
 * first work and starts with isNowShowing false and visibleWork 0.
 */
package com.example.feature_stories.stories

import com.example.feature_stories.data.remote.StoriesDetail
import com.example.feature_stories.data.remote.StoriesWork
import com.example.feature_stories.entity.StoriesUi
import com.example.feature_stories.entity.StoriesWorkUi

/**
 * works must not be empty, because path reads works[0] and would throw on an empty list.
 */
fun StoriesDetail.toStoryUi() = StoriesUi(
    id = id,
    path = works[0].image_url,
    isViewed = is_viewed,
    name = author_name,
    listOfWorks = works.map {
        it.toWorkUi()
    },
    isNowShowing = false,
    visibleWork = 0
)

fun StoriesWork.toWorkUi() = StoriesWorkUi(
    id = id,
    path = image_url,
    progress = 0,
    isLikeActive = is_liked,
    numberOfLikes = like_count.toString()
)

/*
 * Converts stories between the remote response types, the Realm entities and the UI models.
 * Network details become database rows, with each work copied into a new RealmList. Stored rows
 * become UI objects, and several UI fields get fixed values rather than stored data.
 */
package com.example.feature_stories.data.database

import com.example.feature_stories.data.remote.StoriesDetail
import com.example.feature_stories.data.remote.StoriesWork
import com.example.feature_stories.entity.StoriesUi
import com.example.feature_stories.entity.StoriesWorkUi

import io.realm.RealmList

fun StoriesDetail.toDbEntity(): StoriesDetailDb {
    val worksDb = RealmList<StoriesWorkDb>()
    for (work in works) {
        worksDb.add(work.toDbEntity())
    }
    return StoriesDetailDb(
        author_name,
        id,
        created_at,
        modified_at,
        like_count,
        views_total,
        views_unique,
        is_viewed,
        worksDb
    )
}

fun StoriesWork.toDbEntity(): StoriesWorkDb {
    return StoriesWorkDb(
        id = id,
        imageUrl = image_url,
        createdAt = created_at,
        likeCount = like_count,
        isLiked = is_liked
    )
}

/**
 * The cover image is the first work's image; a story with no works gets an empty string.
 */
fun StoriesDetailDb.toUiEntity(): StoriesUi {
    return StoriesUi(
        id,
        works.firstOrNull()?.imageUrl ?: "",
        false,
        authorName,
        works.map { workDb -> workDb.toUiEntity() },
        false,
        0
    )
}

/**
 * The like count is turned into text, so 12 becomes "12".
 */
fun StoriesWorkDb.toUiEntity(): StoriesWorkUi {
    return StoriesWorkUi(
        id,
        imageUrl,
        0,
        isLiked,
        likeCount.toString()
    )
}

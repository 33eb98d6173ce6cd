/*
 * Realm entity for one story work, keyed by id. Every field has a default, so Kotlin also
 * generates the no-argument constructor Realm needs.
 */
package com.example.feature_stories.data.database

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StoriesWorkDb(
    @PrimaryKey
    var id: String = "",
    var imageUrl: String = "",
    var createdAt: String = "",
    var likeCount: Int = 0,
    var likes: RealmList<StoriesLikeDb> = RealmList(),
    var isLiked: Boolean = false
) : RealmObject()

/*
 * Realm model for a story. Every property has a default, which gives Realm the no-argument
 * constructor it needs.
 */
package com.example.feature_stories.data.database

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StoriesDetailDb(
    var authorName: String = "",
    @PrimaryKey var id: String = "",
    var createdAt: String = "",
    var modifiedAt: String = "",
    var likeCount: Int = 0,
    var viewsTotal: Int = 0,
    var viewsUnique: Int = 0,
    var isViewed: Boolean = false,
    var works: RealmList<StoriesWorkDb> = RealmList()
) : RealmObject()

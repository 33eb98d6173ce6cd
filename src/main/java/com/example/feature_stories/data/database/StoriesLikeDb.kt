/*
 * Realm model storing a creation timestamp string and an author ID.
 */
package com.example.feature_stories.data.database

import io.realm.RealmObject

open class StoriesLikeDb(
    var createdAt: String = "",
    var authorId: String = ""
) : RealmObject()

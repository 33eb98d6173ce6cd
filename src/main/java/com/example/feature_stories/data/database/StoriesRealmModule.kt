/*
 * Groups the three stories entities into a Realm library module so a configuration can register
 * just these classes.
 */
package com.example.feature_stories.data.database

import io.realm.annotations.RealmModule

@RealmModule(
    classes = [
        StoriesDetailDb::class,
        StoriesWorkDb::class,
        StoriesLikeDb::class
    ],
    library = true
)
class StoriesRealmModule

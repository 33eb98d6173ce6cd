/*
 * Wraps one Realm instance for reading and writing story records.
 */
package com.example.feature_stories.data.database

import android.util.Log

import io.realm.Realm

class StoriesDatabase(
    private val realm: Realm
) {

    fun getAllStories(): List<StoriesDetailDb> {
        // Returns Realm query results tied to this Realm's thread, not a detached copy.
        return realm.where(StoriesDetailDb::class.java).findAll()
    }

    fun insertOrUpdateStories(listOfStories: List<StoriesDetailDb>) {
        // Returns before the write finishes. The callbacks only log, so callers are never told
        // whether the write succeeded or failed.
        realm.executeTransactionAsync(
            {
                for (i in listOfStories.indices) {
                    it.insertOrUpdate(listOfStories[i])
                }
            },
            {
                Log.d("EE", "SUCCESS DB")
            },
            {
                it.printStackTrace()
                Log.d("EE", "ERROR DB = ${it.message}")
            }
        )
    }
}

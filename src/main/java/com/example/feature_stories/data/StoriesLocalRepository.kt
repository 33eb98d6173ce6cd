/*
 * Stores local stories data. Preferences hold the token and device ID, and the Realm-backed
 * database holds the stories. Records are converted between database, network and UI entities
 * here.
 */
package com.example.feature_stories.data

import com.example.feature_stories.data.database.StoriesDatabase
import com.example.feature_stories.data.database.toDbEntity
import com.example.feature_stories.data.database.toUiEntity
import com.example.feature_stories.data.local.StoriesPreferences
import com.example.feature_stories.data.remote.StoriesDetail
import com.example.feature_stories.entity.StoriesUi
import com.example.shared_utils.getUniqueId

class StoriesLocalRepository(
    private val preferences: StoriesPreferences,
    private val database: StoriesDatabase
) {

    /**
     * Runs when the repository is built, so any read of the device ID afterwards sees a generated
     * value instead of an empty one.
     */
    init {
        if (preferences.getDeviceId() == "") {
            preferences.setDeviceId(getUniqueId())
        }
    }

    fun getToken(): String {
        return preferences.getToken()
    }

    fun setToken(token: String) {
        preferences.setToken(token)
    }

    fun getDeviceId(): String {
        return preferences.getDeviceId()
    }

    fun setDeviceId(id: String) {
        preferences.setDeviceId(id)
    }

    fun getAllStories(): List<StoriesUi> {
        // Each database record is mapped to a UI entity, so callers never receive the Realm
        // objects themselves.
        return database.getAllStories().map { it.toUiEntity() }
    }

    fun insertOrUpdateStories(listOfStories: List<StoriesDetail>) {
        // Network details are converted to database entities before the write, and the write
        // itself runs asynchronously in StoriesDatabase.
        database.insertOrUpdateStories(listOfStories.map { it.toDbEntity() })
    }
}

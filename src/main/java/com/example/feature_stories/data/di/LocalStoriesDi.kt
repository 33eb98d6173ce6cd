/*
 * Assembles the local stories repository from a private SharedPreferences file and the stories
 * Realm database.
 */
package com.example.feature_stories.data.di

import android.content.Context

import com.example.feature_stories.data.StoriesLocalRepository
import com.example.feature_stories.data.local.StoriesPreferences

class LocalStoriesDi() {

    fun provideStoriesLocalRepository(context: Context): StoriesLocalRepository {
        val sharedPref = context.getSharedPreferences(
            SHARED_PREF_NAME,
            Context.MODE_PRIVATE
        )
        val preferences = StoriesPreferences(sharedPref)

        // Each call creates a new DatabaseFactory, which runs Realm.init again and opens another
        // Realm instance.
        val database = DatabaseFactory(context = context).provideDatabase()

        return StoriesLocalRepository(
            preferences = preferences,
            database = database
        )
    }

    private companion object {
        const val SHARED_PREF_NAME = "Local stories preferences"
    }
}

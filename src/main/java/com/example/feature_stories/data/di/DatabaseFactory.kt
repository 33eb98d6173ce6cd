/*
 * Opens the Realm that stores stories. The constructor initialises Realm with the context, which
 * must happen before provideDatabase builds its configuration.
 */
package com.example.feature_stories.data.di

import android.content.Context

import com.example.feature_stories.data.database.StoriesDatabase
import com.example.feature_stories.data.database.StoriesRealmModule

import io.realm.Realm
import io.realm.RealmConfiguration

class DatabaseFactory(context: Context) {

    init {
        Realm.init(context)
    }

    fun provideDatabase(): StoriesDatabase {
        // The Realm file is named "stories" and holds only the module's classes. When the schema
        // changes, the file is deleted instead of migrated, so cached stories are lost.
        val config = RealmConfiguration.Builder()
            .deleteRealmIfMigrationNeeded()
            .modules(StoriesRealmModule())
            .name( "stories").build()
        return StoriesDatabase(realm = Realm.getInstance(config))
    }
}

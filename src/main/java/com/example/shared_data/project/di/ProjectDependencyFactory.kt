/*
 * Builds a ProjectRepository on top of a ProjectDataSource that is backed by a single Realm
 * instance. The Realm is opened on first use and cached for later calls.
 */
package com.example.shared_data.project.di

import android.content.Context
import com.example.shared_data.project.data.ProjectDataSource
import com.example.shared_data.project.data.ProjectRepository
import io.realm.Realm
import io.realm.RealmConfiguration

object ProjectDependencyFactory {

    private var realm: Realm? = null

    fun provideProjectRepository(context: Context): ProjectRepository {
        val projectDataSource = ProjectDataSource(provideRealm(context))
        return ProjectRepository(projectDataSource)
    }

    private fun provideRealm(context: Context): Realm {
        // Returning the cached instance means later calls skip Realm.init and the configuration
        // steps.
        if (realm != null) {
            return realm!!
        }

        Realm.init(context)

        return try {
            Realm.getDefaultInstance()
        } catch (e: Exception) {
            e.printStackTrace()
            // Fall back to a configuration that wipes the database when the schema changed
            val realmConfig = RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build()
            // If this fallback also throws, nothing is cached and the exception reaches the
            // caller.
            Realm.getInstance(realmConfig)
        }.also { realm = it }
    }
}

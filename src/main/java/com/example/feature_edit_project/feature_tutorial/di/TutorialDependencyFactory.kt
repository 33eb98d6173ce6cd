/*
 * Builds the tutorial's objects by hand, creating new instances on every call rather than caching
 * them.
 */
package com.example.feature_edit_project.feature_tutorial.di

import android.content.Context
import com.example.feature_edit_project.feature_tutorial.data.TutorialRepository
import com.example.feature_edit_project.feature_tutorial.presentation.TutorialPresenter
import com.example.feature_edit_project.shared_data.Preferences
import com.brimetor.ecosystem.di.EcosystemDependencyFactory

class TutorialDependencyFactory {

    fun provideTutorialRepository(context: Context): TutorialRepository {
        // Opened in private mode under a fixed name, so every repository built here reads and
        // writes the same stored data.
        val sharedPreferences = context.getSharedPreferences(
            "feature-tutorial",
            Context.MODE_PRIVATE
        )
        val preferences = Preferences(sharedPreferences)
        return TutorialRepository(preferences)
    }

    fun provideTutorialPresenter(context: Context): TutorialPresenter =
        TutorialPresenter(EcosystemDependencyFactory.provideEcosystemRepository(context))
}

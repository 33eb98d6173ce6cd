/*
 * Builds the detail screen's view-model factory from a remote stories repository, a context-backed
 * local repository and the ecosystem repository, then passes all three along with the optional id.
 */
package com.example.feature_stories.detail

import android.content.Context
import com.example.feature_stories.data.di.DataDependencyFactory
import com.example.feature_stories.data.di.LocalStoriesDi
import com.brimetor.ecosystem.di.EcosystemDependencyFactory

class StoriesDetailDependencyFactory {

    fun provideStoriesDetailViewModelFactory(context: Context, id: String?): StoriesDetailViewModelFactory {
        val repository = DataDependencyFactory().provideStoriesRepository("", "")
        val localRepo = LocalStoriesDi().provideStoriesLocalRepository(context)
        val ecoRepo = EcosystemDependencyFactory.provideEcosystemRepository(context)

        // The id is passed through unchanged and may be null.
        return StoriesDetailViewModelFactory(
            repository,
            localRepo,
            ecoRepo,
            id
        )
    }
}

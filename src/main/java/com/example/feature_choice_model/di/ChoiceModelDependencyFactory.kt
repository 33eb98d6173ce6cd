/*
 * Builds a ChoiceModelPresenter from three repositories. The ecosystem and project repositories
 * come from their own factories, both given the passed context. The content repository reads
 * through a new ContentDataSource. Each call builds a new presenter and a new content repository.
 */
package com.example.feature_choice_model.di

import android.content.Context

import com.example.feature_choice_model.data.ContentDataSource
import com.example.feature_choice_model.data.ContentRepository
import com.example.feature_choice_model.presentation.ChoiceModelPresenter
import com.example.shared_data.project.di.ProjectDependencyFactory
import com.brimetor.ecosystem.di.EcosystemDependencyFactory

class ChoiceModelDependencyFactory {
    fun provideChoiceModelPresenter(context: Context): ChoiceModelPresenter {
        val ecosystemRepository = EcosystemDependencyFactory.provideEcosystemRepository(context)
        val repository = ContentRepository(ContentDataSource())
        val projectRepository = ProjectDependencyFactory.provideProjectRepository(context)
        return ChoiceModelPresenter(
            ecosystemRepository = ecosystemRepository,
            contentRepository = repository,
            projectRepository = projectRepository
        )
    }
}

/*
 * Builds the projects presenter by getting an ecosystem repository and a project repository from
 * their own factories, both from the given context, and passing them to the presenter's
 * constructor in that order.
 */
package com.example.feature_projects.di

import android.content.Context
import com.example.feature_projects.presentation.ProjectsPresenter
import com.example.shared_data.project.data.ProjectRepository
import com.example.shared_data.project.di.ProjectDependencyFactory
import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.ecosystem.di.EcosystemDependencyFactory

class ProjectsDependencyFactory {
    /**
     * Nothing is cached in this class, so each call builds a new presenter.
     */
    fun provideProjectsPresenter(context: Context): ProjectsPresenter {
        val ecosystemRepository: EcosystemRepository = EcosystemDependencyFactory.provideEcosystemRepository(context)
        val projectRepository: ProjectRepository = ProjectDependencyFactory.provideProjectRepository(context)
        return ProjectsPresenter(ecosystemRepository, projectRepository)
    }
}

/*
 * Builds the contest screen's presenters, each wired to a ProjectRepository fetched from
 * ProjectDependencyFactory with the given context at the moment of the call.
 */
package com.example.feature_contest.di

import android.content.Context

import com.example.feature_contest.presentation.ContestPresenter
import com.example.feature_contest.presentation.apps.ListOfAppsPresenter
import com.example.shared_data.project.data.ProjectRepository
import com.example.shared_data.project.di.ProjectDependencyFactory

class ContestDependencyFactory {
    fun providePresenter(context: Context): ContestPresenter {
        val projectRepository = ProjectDependencyFactory.provideProjectRepository(context)

        return ContestPresenter(projectRepository)
    }

    /**
     * Internal, so only this module builds the apps-list presenter; the repository is obtained as
     * in providePresenter.
     */
    internal fun provideListOfAppsPresenter(context: Context): ListOfAppsPresenter {
        val projectRepository = ProjectDependencyFactory.provideProjectRepository(context)

        return ListOfAppsPresenter(projectRepository)
    }
}

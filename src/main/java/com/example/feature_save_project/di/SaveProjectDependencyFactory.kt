/*
 * Builds a SaveProjectPresenter from a Context. It fetches the ecosystem and project repositories
 * from their own factories and passes both to the presenter's constructor, and the fragment calls
 * it once per created view.
 */
package com.example.feature_save_project.di

import android.content.Context
import com.example.feature_save_project.presentation.SaveProjectPresenter
import com.example.shared_data.project.di.ProjectDependencyFactory
import com.brimetor.ecosystem.di.EcosystemDependencyFactory

class SaveProjectDependencyFactory {
    fun providePresenter(context: Context): SaveProjectPresenter {
        val ecosystemRepository = EcosystemDependencyFactory.provideEcosystemRepository(context)
        val projectRepository = ProjectDependencyFactory.provideProjectRepository(context)
        return SaveProjectPresenter(ecosystemRepository, projectRepository)
    }
}

/*
 * Wires the main screen's presenters to the repositories they need, taken from a Context. The
 * class holds no state, so each call asks the other factories again and builds a new
 * ContentRepository with a new ContentDataSource.
 */
package com.example.feature_edit_project.feature_main.di

import android.content.Context

import com.example.feature_edit_project.feature_main.data.ContentDataSource
import com.example.feature_edit_project.feature_main.data.ContentRepository
import com.example.feature_edit_project.feature_main.presentation.AdsPresenter
import com.example.feature_edit_project.feature_main.presentation.MainPresenter
import com.example.feature_edit_project.feature_tutorial.di.TutorialDependencyFactory
import com.example.shared_data.project.di.ProjectDependencyFactory
import com.brimetor.ecosystem.di.EcosystemDependencyFactory

class MainDependencyFactory {
    /**
     * Only this presenter gets the content, tutorial and project repositories; the ads presenter
     * gets just the ecosystem repository.
     */
    fun providePresenter(context: Context): MainPresenter {
        return MainPresenter(
            ecosystemRepository = EcosystemDependencyFactory.provideEcosystemRepository(context),
            contentRepository = provideContentRepository(),
            tutorialRepository = TutorialDependencyFactory().provideTutorialRepository(context),
            projectRepository = ProjectDependencyFactory.provideProjectRepository(context),
        )
    }

    fun provideAdsPresenter(context: Context): AdsPresenter {
        return AdsPresenter(
            ecosystemRepository = EcosystemDependencyFactory.provideEcosystemRepository(
                context
            ),
        )
    }

    /**
     * Needs no Context because getContentByModelPosition receives the AssetManager on each call.
     */
    private fun provideContentRepository(): ContentRepository {
        return ContentRepository(
            dataSource = ContentDataSource()
        )
    }
}

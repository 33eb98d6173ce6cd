/*
 * Builds the brushes presenter by hand, wiring a new data source into a new repository and pairing
 * it with the ecosystem repository.
 */
package com.example.feature_edit_project.feature_brushes.di

import android.content.Context
import com.example.feature_edit_project.feature_brushes.data.BrushesDataSources
import com.example.feature_edit_project.feature_brushes.data.BrushesRepository
import com.example.feature_edit_project.feature_brushes.presentation.BrushesPresenter
import com.brimetor.ecosystem.di.EcosystemDependencyFactory

class BrushesDependencyFactory {
    fun provideBrushPresenter(context: Context): BrushesPresenter {
        // Each call creates new instances, so presenters do not share a brushes repository.
        val ecosystemRepository = EcosystemDependencyFactory.provideEcosystemRepository(context)
        val brushesDataSources = BrushesDataSources()
        val brushesRepository = BrushesRepository(brushesDataSources)

        return BrushesPresenter(ecosystemRepository, brushesRepository)
    }
}

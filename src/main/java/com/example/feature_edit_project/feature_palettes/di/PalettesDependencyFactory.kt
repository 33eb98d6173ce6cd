/*
 * Builds a palettes presenter by hand: a new data source wrapped in a repository, plus the
 * ecosystem repository obtained from the given context. Each call creates a fresh data source and
 * repository.
 */
package com.example.feature_edit_project.feature_palettes.di

import android.content.Context
import com.example.feature_edit_project.feature_palettes.data.PalettesDataSource
import com.example.feature_edit_project.feature_palettes.data.PalettesRepository
import com.example.feature_edit_project.feature_palettes.presentation.PalettesPresenter
import com.brimetor.ecosystem.di.EcosystemDependencyFactory

class PalettesDependencyFactory {
    fun providePalettePresenter(context: Context): PalettesPresenter {
        val dataSource = PalettesDataSource()
        val repository = PalettesRepository(dataSource)
        val ecosystemRepository = EcosystemDependencyFactory.provideEcosystemRepository(context)
        return PalettesPresenter(repository, ecosystemRepository)
    }
}

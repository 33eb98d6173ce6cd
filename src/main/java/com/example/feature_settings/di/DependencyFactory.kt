/*
 * Builds the settings presenter, wiring in the shared repository from EcosystemDependencyFactory
 * with the context the caller passes.
 */
package com.example.feature_settings.di

import android.content.Context
import com.example.feature_settings.presentation.SettingsPresenter
import com.brimetor.ecosystem.di.EcosystemDependencyFactory

internal class DependencyFactory() {

    fun provideSettingsPresenter(context: Context): SettingsPresenter {
        return SettingsPresenter(
            ecosystemRepository = EcosystemDependencyFactory.provideEcosystemRepository(context = context)
        )
    }
}

/*
 * Builds the splash presenter from its activity, which must implement SplashNavigator or the cast
 * throws ClassCastException; the repository gets the application context instead of the activity.
 */
package com.example.feature_splash.di

import android.app.Activity
import com.example.feature_splash.navigation.SplashNavigator
import com.example.feature_splash.presentation.SplashPresenter
import com.brimetor.ecosystem.di.EcosystemDependencyFactory

internal class SplashDependencyFactory {

    fun provideSplashPresenter(activity: Activity): SplashPresenter {
        return SplashPresenter(
            navigator = activity as SplashNavigator,
            ecosystemRepository = EcosystemDependencyFactory.provideEcosystemRepository(
                context = activity.applicationContext
            )
        )
    }
}

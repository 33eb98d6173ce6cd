/*
 * Builds a RateUsPresenter on the first request and returns that same instance on later requests.
 * The first build wires a private SharedPreferences file into the rate-us repository and joins it
 * with the shared project repository.
 */
package com.example.feature_rate_us.di

import android.app.Activity
import android.content.Context
import com.example.feature_rate_us.data.RateUsPreferences
import com.example.feature_rate_us.data.RateUsRepository
import com.example.feature_rate_us.navigation.RateUsNavigator
import com.example.feature_rate_us.presentation.RateUsPresenter
import com.example.shared_data.project.di.ProjectDependencyFactory

internal object RateUsDependencyFactory {

    /**
     * Cached for the process lifetime; each call makes the calling activity its navigator.
     */
    private var rateUsPresenter: RateUsPresenter? = null

    // the activity doubles as the navigator for the presenter
    fun providePresenter(activity: Activity): RateUsPresenter? {
        // Throws ClassCastException if the activity does not implement RateUsNavigator.
        val rateUsNavigator = activity as RateUsNavigator
        // Only the first call constructs the presenter and so runs its init, which bumps the
        // stored session count once per process rather than once per call.
        if (rateUsPresenter == null) {
            val preferences = activity.getSharedPreferences("rate_us_preferences", Context.MODE_PRIVATE)

            val rateUsPreferences = RateUsPreferences(preferences)
            val rateUsRepository = RateUsRepository(rateUsPreferences)
            val projectRepository = ProjectDependencyFactory.provideProjectRepository(activity.applicationContext)

            rateUsPresenter = RateUsPresenter(
                rateUsNavigator,
                rateUsRepository,
                projectRepository
            )
        }
        // Runs on every call, the first included, so showRateUs and hideRateUs go to the most
        // recent caller rather than to an activity that may be gone.
        rateUsPresenter?.navigator = rateUsNavigator
        return rateUsPresenter
    }
}

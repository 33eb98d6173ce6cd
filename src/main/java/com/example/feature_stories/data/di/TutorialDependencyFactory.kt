/*
 * Builds the tutorial repository on its own private SharedPreferences file.
 */
package com.example.feature_stories.data.di

import android.content.Context

import com.example.feature_stories.data.TutorialPreferences
import com.example.feature_stories.data.TutorialRepository

class TutorialDependencyFactory() {

    fun provideStoriesTutorialRepository(context: Context): TutorialRepository {
        val sharedPref = context.getSharedPreferences(
            SHARED_PREF_NAME,
            Context.MODE_PRIVATE
        )

        return TutorialRepository(TutorialPreferences(sharedPref))
    }

    private companion object {
        /**
         * This name differs from the local stories preferences name, so tutorial flags never share
         * a file with story data.
         */
        const val SHARED_PREF_NAME = "Stories tutorial preferences"
    }
}

/*
 * Builds a ListViewModelFactory by creating the local stories repository from the context first,
 * because the remote repository is then built with the device id read from it.
 */
package com.example.feature_stories.di

import android.content.Context
import com.example.feature_stories.data.di.DataDependencyFactory
import com.example.feature_stories.data.di.LocalStoriesDi

class ListDependencyFactory {

    fun provideFactory(context: Context): ListViewModelFactory {
        val storiesLocalRepository =
            LocalStoriesDi().provideStoriesLocalRepository(context = context)
        val repository = DataDependencyFactory().provideStoriesRepository(
            token = "",
            deviceId = storiesLocalRepository.getDeviceId()
        )

        return ListViewModelFactory(
            repository = repository,
            localRepository = storiesLocalRepository
        )
    }
}

/*
 * Creates StoriesViewModel for a ViewModelProvider, passing both repositories it was constructed
 * with; a request for any other class throws IllegalArgumentException.
 */
package com.example.feature_stories.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.feature_stories.data.StoriesLocalRepository
import com.example.feature_stories.data.StoriesRepository
import com.example.feature_stories.stories.StoriesViewModel

/**
 * The cast to T is unchecked; only the isAssignableFrom check below makes it hold.
 */
@Suppress("UNCHECKED_CAST")
class ListViewModelFactory(
    private val repository: StoriesRepository,
    private val localRepository: StoriesLocalRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of StoriesViewModel, such as
        // ViewModel itself.
        if (modelClass.isAssignableFrom(StoriesViewModel::class.java)) {
            return StoriesViewModel(
                remoteRepository = repository,
                localRepository = localRepository
            ) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

/*
 * Factory that builds StoriesDetailViewModel from the injected repositories and the nullable story
 * id.
 */
package com.example.feature_stories.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.feature_stories.data.StoriesLocalRepository
import com.example.feature_stories.data.StoriesRepository
import com.brimetor.ecosystem.data.EcosystemRepository

@Suppress("UNCHECKED_CAST")
class StoriesDetailViewModelFactory(
    private val repository: StoriesRepository,
    private val localRepository: StoriesLocalRepository,
    private val ecosystem: EcosystemRepository,
    private val id: String?,
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of StoriesDetailViewModel, such as ViewModel
        // itself.
        if (modelClass.isAssignableFrom(StoriesDetailViewModel::class.java)) {
            return StoriesDetailViewModel(repository, localRepository, ecosystem, id) as T
        }
        // Any class that StoriesDetailViewModel cannot be assigned to ends here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

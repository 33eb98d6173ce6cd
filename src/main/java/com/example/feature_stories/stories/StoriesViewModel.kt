/*
 * Loads stories for the list screen. On creation it fills the shared
 * `StoryLocalDataSource.listOfStory` cache from the local repository, then starts a network chain:
 * login with the device ID to get a token, auth, then fetch the story list. Each step starts the
 * next only on a successful response. Exceptions and error responses are logged and end the chain.
 * A fetched list is reversed, published to `contentUi`, copied into the shared cache and saved
 * locally. Item clicks with a non-empty ID become `Detail` navigation events.
 */
package com.example.feature_stories.stories

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.feature_stories.data.StoriesLocalRepository
import com.example.feature_stories.data.StoriesRepository
import com.example.feature_stories.data.di.DataDependencyFactory
import com.example.feature_stories.data.local.StoryLocalDataSource
import com.example.feature_stories.data.remote.TokenInfo
import com.example.feature_stories.entity.StoriesUi
import com.example.shared_utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

class StoriesViewModel(
    private val remoteRepository: StoriesRepository,
    private val localRepository: StoriesLocalRepository
) : ViewModel() {

    private val _contentUi = MutableLiveData<List<StoriesUi>>()
    val contentUi: LiveData<List<StoriesUi>> = _contentUi

    private val _navigationState = SingleLiveEvent<NavigationState>()
    val navigationState: LiveData<NavigationState> = _navigationState

    init {
        // Reversed in the same way that `requestStories` reverses fetched items, so cached and
        // fetched lists appear in the same order.
        StoryLocalDataSource.listOfStory = localRepository.getAllStories().asReversed().toMutableList()
        // Token request, then auth, then the list of stories
        requestListOfStories()
    }

    fun onViewStarted() {
        // Publishes whatever the shared cache currently holds: the local copy from `init`, or the
        // last fetched list.
        _contentUi.value = StoryLocalDataSource.listOfStory
    }

    private fun requestListOfStories() {
        viewModelScope.launch(Dispatchers.IO) {
            val deviceId = localRepository.getDeviceId()
            val response: Response<TokenInfo>

            try {
                // Built with an empty token because no token exists until this login call returns.
                response = DataDependencyFactory().provideStoriesRepository("", deviceId).login(deviceId)
            } catch (e: Exception){
                Log.d("EE","TOKEN NO INTERNET ="+e.message)
                return@launch
            }

            if (response.isSuccessful){
                Log.d("EE","TOKEN SUCCESS = "+response)
                val body = response.body()
                // A missing body yields an empty token. It is still stored and passed to `auth`.
                val token = body?.token ?: ""
                localRepository.setToken(token)
                auth(token, deviceId)
            } else {
                Log.d("EE","TOKEN ERROR")
            }
        }
    }

    private fun auth(token : String, deviceId: String){

        viewModelScope.launch(Dispatchers.IO) {

            val response = try {
                DataDependencyFactory().provideStoriesRepository(token, deviceId).auth(deviceId)
            } catch (e: Exception) {
                Log.d("EE", "AUTH NO INTERNET = " + e.message)
                return@launch
            }
            if (response.isSuccessful){
                requestStories(token, deviceId)
            } else{
                Log.d("EE","AUTH ERROR = "+response)
            }
        }

    }

    private fun requestStories(token: String, deviceId: String) {
        // Runs on the Main dispatcher, unlike the two earlier steps, which run on IO.
        viewModelScope.launch(Dispatchers.Main) {

            val response = try {
                DataDependencyFactory().provideStoriesRepository(token, deviceId).requestListOfStories()
            } catch (e: Exception) {
                Log.d("EE", "STORIES NO INTERNET = " + e.message)
                return@launch
            }
            if (response.isSuccessful){
                val body = response.body()
                val listOfStories = body?.items ?: emptyList()
                // Example: fetched items A, B, C become the UI list C, B, A.
                val list = listOfStories.map { it.toStoryUi() }.asReversed().toMutableList()
                _contentUi.postValue(list)
                StoryLocalDataSource.listOfStory = list.toMutableList()
                // Persists the fetched items in their original, unreversed order. The local read
                // in `init` reverses them again.
                localRepository.insertOrUpdateStories(listOfStories)
            } else{
                Log.d("EE","STORIES ERROR = "+response)
            }
        }
    }

    fun onStoriesItemClicked(id : String){
        // Blank IDs are ignored, so no navigation event is emitted.
        if (id.isEmpty()){
            return
        }
        _navigationState.value = Detail(id)
    }
}

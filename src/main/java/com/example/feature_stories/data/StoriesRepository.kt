/*
 * Thin suspend layer over RemoteDataSource for the stories API. Most calls pass their arguments
 * straight through. Login and auth first build their request bodies from the device ID. Each call
 * returns the Retrofit Response unchanged, so callers must check its success and body themselves.
 */
package com.example.feature_stories.data

import com.example.feature_stories.data.remote.AuthRequest
import com.example.feature_stories.data.remote.AuthResponse
import com.example.feature_stories.data.remote.RemoteDataSource
import com.example.feature_stories.data.remote.StoriesDetail
import com.example.feature_stories.data.remote.StoriesResponse
import com.example.feature_stories.data.remote.StoriesWork
import com.example.feature_stories.data.remote.TokenInfo
import com.example.feature_stories.data.remote.TokenRequest
import com.example.feature_stories.data.utils.VERSION

import retrofit2.Response

class StoriesRepository(
    private val remoteDataSource: RemoteDataSource
) {

    suspend fun requestListOfStories(): Response<StoriesResponse> {
        return remoteDataSource.requestListOfStories()
    }

     suspend fun login(deviceId: String): Response<TokenInfo> {
        return remoteDataSource.login(getTokenRequest(deviceId))
    }

     suspend fun auth(deviceId: String): Response<AuthResponse> {
        return remoteDataSource.auth(getAuthRequest(deviceId))
    }

     suspend fun fetchStoryById(storyId: String): Response<StoriesDetail> {
        return remoteDataSource.fetchStoryById(storyId)
    }

     suspend fun putLikeToStoryWorkById(storyId: String, workId: String): Response<StoriesWork> {
        return remoteDataSource.putLikeToStoryWorkById(storyId, workId)
    }

     suspend fun deleteLikeToStoryWorkById(storyId: String, workId: String): Response<StoriesWork> {
        return remoteDataSource.deleteLikeToStoryWorkById(storyId, workId)
    }

    /**
     * Pairs the device ID with the VERSION constant, so every auth call reports the same version
     * value.
     */
    private fun getAuthRequest(deviceId: String): AuthRequest = AuthRequest(
        deviceId,
        VERSION
    )

    /**
     * The login body always uses the fixed name "anonymous" and the flag true, so the device ID is
     * the only part that changes.
     */
    private fun getTokenRequest(deviceId: String): TokenRequest = TokenRequest(
        "anonymous",
        deviceId,
        true
    )
}

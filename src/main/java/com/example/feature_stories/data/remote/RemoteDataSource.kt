/*
 * Forwards each suspend call unchanged to StoriesService and returns the raw Retrofit Response.
 * Callers must check isSuccessful and the body themselves, since nothing here handles errors,
 * caches or switches threads.
 */
package com.example.feature_stories.data.remote

import retrofit2.Response

class RemoteDataSource(private val service: StoriesService) {
    suspend fun requestListOfStories(): Response<StoriesResponse> = service.requestListOfStories()

    suspend fun login(request: TokenRequest): Response<TokenInfo> = service.login(request)

    suspend fun auth(request: AuthRequest): Response<AuthResponse> = service.auth(request)

    suspend fun fetchStoryById(storyId: String): Response<StoriesDetail> = service.fetchStoryById(storyId)

    /**
     * Liking uses put and unliking uses delete. Both answer with a StoriesWork.
     */
    suspend fun putLikeToStoryWorkById(storyId: String, workId: String): Response<StoriesWork> = service.putLikeToStoryWorkById(storyId, workId)

    suspend fun deleteLikeToStoryWorkById(storyId: String, workId: String): Response<StoriesWork> = service.deleteLikeToStoryWorkById(storyId, workId)
}

package com.example.feature_stories.data.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Retrofit API of the stories server. Paths are relative (no leading slash), so they resolve under
 * the base URL's path (…/server/v2/). The headers come from the client's interceptor.
 */
interface StoriesService {

    /** Anonymous login: the device id goes in as social_id, a token comes back. */
    @POST("auth/token")
    suspend fun login(@Body request: TokenRequest): Response<TokenInfo>

    @POST("auth")
    suspend fun auth(@Body request: AuthRequest): Response<AuthResponse>

    @GET("stories")
    suspend fun requestListOfStories(): Response<StoriesResponse>

    /** Also tells the server that this device viewed the story. */
    @GET("stories/{storyId}")
    suspend fun fetchStoryById(@Path("storyId") storyId: String): Response<StoriesDetail>

    @PUT("stories/{storyId}/works/{workId}/like")
    suspend fun putLikeToStoryWorkById(
        @Path("storyId") storyId: String,
        @Path("workId") workId: String
    ): Response<StoriesWork>

    @DELETE("stories/{storyId}/works/{workId}/like")
    suspend fun deleteLikeToStoryWorkById(
        @Path("storyId") storyId: String,
        @Path("workId") workId: String
    ): Response<StoriesWork>
}

/*
 * Builds the stories network stack by hand. A Gson converter and an OkHttp client carrying logging
 * and header interceptors feed a Retrofit instance. Retrofit creates the StoriesService, which is
 * wrapped in RemoteDataSource and then in StoriesRepository. Each call to provideStoriesRepository
 * builds a new stack, so the token and device id stay fixed for the life of that repository.
 */
package com.example.feature_stories.data.di

import com.example.feature_stories.data.StoriesRepository
import com.example.feature_stories.data.remote.RemoteDataSource
import com.example.feature_stories.data.remote.StoriesService
import com.example.feature_stories.data.utils.VERSION
import com.jalvenor.fashiondesignsketches.BuildConfig

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val TEST_STORIES_URL = "https://api-test.example/server/v2/"
private const val RELEASE_STORIES_URL = "https://api.example/server/v2/"

const val DEVICE_ID = "34"
/**
 * Sent as the "application" header on every request by the login interceptor.
 */
private const val APPLICATION = "YOUR_APPLICATION_ID"

class DataDependencyFactory {

    /**
     * Builds the stack from the inside out: converter and interceptors first, then the client,
     * Retrofit, the service, the data source and finally the repository.
     */
    fun provideStoriesRepository(
        token: String,
        deviceId: String,
    ): StoriesRepository = StoriesRepository(
        RemoteDataSource(
            provideStoriesService(
                retrofit = provideRetrofit(
                    nGsonConvertFactory = provideGsonConvertFactory(),
                    nOkHttpClient = providesOkHttpClient(
                        nLoggingInterceptor = providesLoggingInterceptor(),
                        nLoginInterceptor = providesLoginInterceptor(
                            token = token,
                            deviceId = deviceId
                        )
                    ),
                )
            )
        )
    )

    /**
     * Retrofit generates an implementation of the StoriesService interface from its annotations.
     */
    private fun provideStoriesService(retrofit: Retrofit): StoriesService =
        retrofit.create(StoriesService::class.java)

    private fun provideRetrofit(
        nGsonConvertFactory: GsonConverterFactory,
        nOkHttpClient: OkHttpClient
    ): Retrofit {
        // Uses the JVM system property "stories.url" when set, else the release URL. The trailing
        // slash lets Retrofit resolve relative paths under v2.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("stories.url", RELEASE_STORIES_URL))
            .addConverterFactory(nGsonConvertFactory)
            .client(nOkHttpClient)
            .build()
    }

    private fun provideGsonConvertFactory(): GsonConverterFactory {
        return GsonConverterFactory.create()
    }

    /**
     * With a null login interceptor, the client is built without auth headers and carries only
     * logging. Both timeouts are 2 * 60 * 1000 = 120000 ms, which is two minutes.
     */
    private fun providesOkHttpClient(
        nLoggingInterceptor: HttpLoggingInterceptor,
        nLoginInterceptor: Interceptor?
    ): OkHttpClient {
        if (nLoginInterceptor == null) {
            return OkHttpClient.Builder()
                .addInterceptor(nLoggingInterceptor)
                .connectTimeout(2 * 60 * 1000.toLong(), TimeUnit.MILLISECONDS)
                .readTimeout(2 * 60 * 1000.toLong(), TimeUnit.MILLISECONDS).build()
        }
        // Logging is added before the login interceptor, so it runs first and logs each request
        // before the auth headers are added.
        return OkHttpClient.Builder()
            .addInterceptor(nLoggingInterceptor)
            .addInterceptor(nLoginInterceptor)
            .connectTimeout(2 * 60 * 1000.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(2 * 60 * 1000.toLong(), TimeUnit.MILLISECONDS).build()
    }

    private fun providesLoggingInterceptor(): HttpLoggingInterceptor {
        // Debug builds log headers and full bodies of every request and response; release builds
        // log nothing, as the bodies carry the issued tokens.
        return HttpLoggingInterceptor().setLevel(
            if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        )
    }

    private fun providesLoginInterceptor(
        token: String,
        deviceId: String
    ): Interceptor? {
        return try {
            // Adds the auth and client identification headers to every request
            object : Interceptor {
                /**
                 * The token and device id are captured when the interceptor is created, so a new
                 * token needs a new repository.
                 */
                override fun intercept(chain: Interceptor.Chain): Response {
                    // addHeader appends a header, so any header of the same name already on the
                    // request is kept.
                    val request = chain.request().newBuilder()
                        .addHeader("authorization", "Token $token")
                        .addHeader("deviceID", deviceId)
                        .addHeader("application", APPLICATION)
                        .addHeader("version", VERSION)
                        .build()
                    // Passes the request with its added headers down the chain and returns the
                    // server's response unchanged.
                    return chain.proceed(request)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

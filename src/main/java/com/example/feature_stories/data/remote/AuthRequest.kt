/*
 * Request body sent through RemoteDataSource.auth with a user id and a version.
 */
package com.example.feature_stories.data.remote

data class AuthRequest(
    val _in_user_id: String,
    val _in_version: String
)

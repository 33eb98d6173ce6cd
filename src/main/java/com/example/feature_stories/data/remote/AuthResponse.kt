/*
 * Reply to RemoteDataSource.auth, with the same two string fields as AuthRequest.
 */
package com.example.feature_stories.data.remote

data class AuthResponse(
    val _in_user_id: String,
    val _in_version: String
)

/*
 * Carries the social type, social id and refresh flag sent with a token request.
 */
package com.example.feature_stories.data.remote

data class TokenRequest(
    val social_type: String,
    val social_id: String,
    val need_refresh: Boolean
)

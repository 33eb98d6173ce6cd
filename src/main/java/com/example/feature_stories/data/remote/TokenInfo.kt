/*
 * Holds a single token string as a plain data class with value equality.
 */
package com.example.feature_stories.data.remote

data class TokenInfo(
    val token: String
)

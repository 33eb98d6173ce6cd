/*
 * A NavigationState variant that carries one id.
 */
package com.example.feature_stories.stories

data class Detail(val id: String) : NavigationState()

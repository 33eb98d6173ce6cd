package com.example.feature_stories.stories

/**
 * Where the stories list asks to go next.
 */
sealed class NavigationState

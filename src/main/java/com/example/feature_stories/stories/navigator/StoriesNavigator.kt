/*
 * Navigation the stories screens ask of their host activity.
 */
package com.example.feature_stories.stories.navigator

interface StoriesNavigator {
    fun goToStoriesDetailById(id: String)
    fun goToBackFromStories()
}

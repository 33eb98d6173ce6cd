package com.jalvenor.fashiondesignsketches

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The stories strip on the projects screen, loaded from the stories server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class StoriesStripTest {
    @get:Rule
    val process = NewProcessRule()

    @Test
    fun theStripLogsInLoadsTheAuthorsAvatarsFromTheServerAndOpensTheTappedStory() {
        val activity = startOnProjects()

        assertEquals("newest first", listOf("Noah", "Ava", "Leo", "Mia"), loadedStories())
        assertTrue(prefs("Local stories preferences").getString("PREF_KEY_TOKEN", "")!!.startsWith("tok-"))
        runUntil { (0 until 4).none { item(R.id.stories, it).findViewById<View>(R.id.placeholder).isShown } }

        tapItem(R.id.stories, 1)
        assertEquals(R.id.storiesDetailFragment, activity.currentDestination())
        assertEquals("story-3", activity.topFragment().requireArguments().getString("KEY_STORIES_DETAIL_ID"))
    }

    @Test
    fun withTheServerDownTheStripShowsTheCachedStories() {
        startOnProjects()
        loadedStories()
        System.setProperty("stories.url", "https://localhost:1/server/v2/")
        try {
            startOnProjects()
            runFor(1_000, realTime = true)
            assertEquals(listOf("Noah", "Ava", "Leo", "Mia"), loadedStories())
        } finally {
            System.setProperty("stories.url", StoriesServer.url)
        }
    }
}

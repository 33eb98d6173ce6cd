/*
 * Plays stories in the real detail pager under Robolectric. Each test opens a story from the
 * projects strip through openStory, which waits until the first work's progress bar moves. Every
 * check reads the page the pager currently shows, through page, so views come from that story and
 * not from a neighbouring page held by the RecyclerView. A work's bar fills to 5_000 before the
 * next bar starts, and the tests compare bar values against that. Server state is read back
 * through serverStories, which asks the stories server as this device.
 */
package com.jalvenor.fashiondesignsketches

import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.feature_stories.data.di.DataDependencyFactory
import com.example.feature_stories.data.remote.StoriesDetail
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A story opened from the strip: playback, taps, swipes, likes, views, the banner and closing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class StoriesDetailTest {
    @get:Rule
    val process = NewProcessRule()

    /**
     * A getter, so every use looks the pager up again instead of holding a view from an earlier
     * screen.
     */
    private val pager get() = view<ViewPager2>(R.id.viewpager)

    /** The shown page of the pager. */
    private fun page(): View =
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView

    /**
     * Gives the progress of each work's bar on the shown page, in order, so index 0 is the first
     * work and 0 means not started.
     */
    private fun bars() = page().findViewById<ViewGroup>(R.id.container_for_stories).children
        .map { it.findViewById<SeekBar>(R.id.story_seek_bar).progress }.toList()

    /**
     * Looks the id up inside the shown page, because every page carries the same ids and a lookup
     * from the root could hit another page.
     */
    private fun tapOnPage(id: Int) = tap(page().findViewById<View>(id))

    private fun author() = page().findViewById<TextView>(R.id.user_name).text.toString()

    /** Opens the story at [position] of the strip (Noah, Ava, Leo, Mia) and waits for it to play. */
    private fun openStory(position: Int, paid: Boolean = false) = startOnProjects(paid = paid).also {
        loadedStories()
        tapItem(R.id.stories, position)
        // Before the first page is bound, page throws on the null view holder; runCatching turns
        // that into false so the polling goes on.
        runUntil { runCatching { pager.isShown && bars()[0] > 0 }.getOrDefault(false) }
    }

    /** The server's list as this device sees it. */
    private fun serverStories(): List<StoriesDetail> = runBlocking {
        val local = prefs("Local stories preferences")
        // Uses the token and device id the app stored, so the answer carries this device's liked
        // and viewed marks.
        DataDependencyFactory().provideStoriesRepository(local.getString("PREF_KEY_TOKEN", "")!!, local.getString("KEY_DEVICE_ID", "")!!)
            .requestListOfStories().body()!!.items
    }

    @Test
    fun aTappedStoryPlaysItsWorksEachForItsTimeThenTheNextStory() {
        openStory(1)

        assertEquals(1, pager.currentItem)
        assertEquals("Ava", author())
        assertTrue(page().findViewById<android.widget.ImageView>(R.id.story_preview).drawable != null)
        runFor(2_000)
        // Expects about 2_000 of the 5_000 steps into the first work, with slack on either side,
        // and the second work not yet begun; the message prints the bars on failure.
        assertTrue(bars().toString(), bars()[0] in 1_000..3_000 && bars()[1] == 0)
        runUntil { bars()[0] == 5_000 && bars()[1] > 0 }
        // Finishing Ava's last work moves the pager on to the next story.
        runUntil { pager.currentItem == 2 }
        assertEquals("Leo", author())
    }

    @Test
    fun tapsMoveBetweenWorksAndPauseWhileASwipeChangesTheStory() {
        openStory(1)
        runFor(500)

        // A centre tap pauses playback, and a second centre tap resumes it.
        tapOnPage(R.id.center_item)
        val paused = bars()
        runFor(1_000)
        assertEquals("a pause holds the progress", paused, bars())
        tapOnPage(R.id.center_item)
        runUntil { bars()[0] > paused[0] }

        // Next fills the current work's bar and starts the following one. Previous then restarts
        // the first work and clears the second bar.
        tapOnPage(R.id.next_item)
        runUntil { bars()[0] == 5_000 && bars()[1] > 0 }
        tapOnPage(R.id.previous_item)
        runUntil { bars()[0] in 1..4_999 && bars()[1] == 0 }

        pager.beginFakeDrag()
        // A negative drag of 60% of the width pulls the next page in past the halfway point, so
        // the pager settles on story 2.
        pager.fakeDragBy(-pager.width * 0.6f)
        pager.endFakeDrag()
        runUntil { pager.currentItem == 2 && bars()[0] > 0 }
        assertEquals("Leo", author())
    }

    @Test
    fun aLikeAndAnUnlikeChangeTheMarkAndCountAtOnceAndReachTheServer() {
        openStory(1)
        runFor(500)
        // Paused so that playback does not leave this work while the like is checked.
        tapOnPage(R.id.center_item)
        val count = page().findViewById<TextView>(R.id.like_count)
        val mark = page().findViewById<View>(R.id.like_image)
        assertEquals("3", count.text.toString())

        mark.performClick()
        runUntil(2_000) { count.text.toString() == "4" }
        // Full alpha marks a liked work and 0.3 an unliked one. The count must change within the
        // shorter wait, and the server is then polled separately.
        assertEquals(1f, mark.alpha)
        runUntil { serverStories().flatMap { it.works }.first { it.id == "work-3a" }.let { it.is_liked && it.like_count == 4 } }

        mark.performClick()
        runUntil(2_000) { count.text.toString() == "3" }
        assertEquals(0.3f, mark.alpha)
        runUntil { serverStories().flatMap { it.works }.first { it.id == "work-3a" }.let { !it.is_liked && it.like_count == 3 } }
    }

    @Test
    fun anOpenedStoryIsCountedAndMarkedViewedHereAndOnTheServerAndTheCrossReturnsToTheDimmedStrip() {
        val activity = openStory(1)

        // One opened story counts once, both in the ecosystem preferences and in the event. The
        // event text has LoggerApi's form: the event name, a space, then the parameters as a
        // sorted map.
        assertEquals(1L, prefs("ecosystem").getLong("KEY_NUMBER_OF_VIEWED_STORY", 0))
        assertTrue(analyticsEvents().toString(), "open.stories {count=1}" in analyticsEvents())
        runUntil { serverStories().first { it.id == "story-3" }.is_viewed }
        assertTrue("banner for an unpaid user", view<View>(R.id.container_for_banner).isShown)

        tapOnPage(R.id.cross)
        assertEquals(R.id.projectsFragment, activity.currentDestination())
        // Only Ava's contour, at position 1, is dimmed to 0.3 as viewed; the other three stay at
        // full alpha.
        assertEquals(listOf(1f, 0.3f, 1f, 1f), (0 until 4).map { item(R.id.stories, it).findViewById<View>(R.id.contour).alpha })
    }

    @Test
    fun aPaidUserSeesNoBanner() {
        openStory(0, paid = true)
        assertFalse(view<View>(R.id.container_for_banner).isShown)
    }

    @Test
    fun afterTheLastWorkOfTheLastStoryPlaybackWrapsToTheFirstStory() {
        openStory(3)
        assertEquals("Mia", author())

        // Three next taps are expected to pass the end of Mia's story, the last of the four, so
        // the pager wraps to position 0.
        repeat(3) { tapOnPage(R.id.next_item) }
        runUntil { pager.currentItem == 0 }
        assertEquals("Noah", author())
        // Two stories were opened, Mia and then Noah, so the viewed count is 2.
        assertEquals(2L, prefs("ecosystem").getLong("KEY_NUMBER_OF_VIEWED_STORY", 0))
    }
}

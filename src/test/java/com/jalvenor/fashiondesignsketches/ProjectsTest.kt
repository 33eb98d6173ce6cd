/*
 * Covers the projects screen under Robolectric on a 360x720dp screen. Tests store projects before
 * the app starts, act on the grid and the toolbar, and then check both the views and what
 * projects() returns. The grid puts a contest card at adapter position 1, so the first stored
 * project is at 0 and the second at 2. The helpers name and select reach grid items by that
 * position. A long click on an item's selectable button starts selection, which the cancel, delete
 * and share actions then work on.
 */
package com.jalvenor.fashiondesignsketches

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The projects screen after the splash: the stored projects, renaming, selecting, deleting and sharing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class ProjectsTest {
    @get:Rule
    val process = NewProcessRule()

    /**
     * The position counts the contest card, so name(2) is the second stored project.
     */
    private fun name(position: Int) = item(R.id.projects, position).findViewById<EditText>(R.id.itemLookName)

    private fun select(position: Int) {
        item(R.id.projects, position).findViewById<View>(R.id.selectable_button).performLongClick()
        // Runs 300 ms after the long click, before the selection views are checked.
        runFor(300)
    }

    @Test
    fun splashGoesOnToProjectsAndTheTutorialShowsOverItOnTheFirstStartOnly() {
        val activity = startApp(tutorialsSeen = false)
        // After 9 s of run time the splash is still shown; 1.1 s more reaches the stories
        // tutorial.
        runFor(9_000)
        assertEquals(R.id.splashFragment, activity.currentDestination())

        runFor(1_100)
        assertEquals(R.id.storiesTutorialFragment, activity.currentDestination())
        assertEquals(listOf("Noah", "Ava", "Leo", "Mia"), loadedStories())
        tap(R.id.description_second)
        // Tapping the second description closes the stories tutorial and shows the projects.
        assertEquals(R.id.projectsFragment, activity.currentDestination())
        activity.onBackPressedDispatcher.onBackPressed()
        // After the tutorial, back finishes the activity instead of returning to the splash.
        assertTrue("Back leaves the app, not back to the splash", activity.isFinishing)

        val again = startApp(tutorialsSeen = false)
        runFor(10_000)
        // This start is given tutorialsSeen = false again, yet after 10 s it shows the projects,
        // so the tutorial seen on the first start is remembered.
        assertEquals(R.id.projectsFragment, again.currentDestination())
    }

    @Test
    fun aPaidUserGoesOnAtOnceAndSeesNoBannerNorPremium() {
        val activity = startApp(paid = true)

        // Checked with no run time at all: a paid start skips the splash.
        assertEquals(R.id.projectsFragment, activity.currentDestination())
        assertFalse(view<View>(R.id.container_for_banner).isShown)
        assertFalse(view<View>(R.id.premium).isShown)
    }

    @Test
    fun theGridShowsTheStoredProjectsAroundTheContestCardAndTheToolbarOpensSettingsAndTheOffer() {
        storeProject("Gown")
        storeProject("Coat")
        val activity = startOnProjects()

        val list = view<RecyclerView>(R.id.projects)
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        // Three items: the two stored projects plus the contest card.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Gown", name(0).text.toString())
        assertTrue(item(R.id.projects, 1).findViewById<View>(R.id.contest_title).isShown)
        assertEquals("Coat", name(2).text.toString())
        // Waits until Coat's preview image has loaded, before the remaining views are checked.
        runUntil { item(R.id.projects, 2).findViewById<ImageView>(R.id.itemLookImage).drawable != null }
        assertFalse(view<View>(R.id.empty_content).isShown)
        assertTrue(view<View>(R.id.container_for_banner).isShown)

        tap(R.id.settings)
        assertEquals(R.id.settingsFragment, activity.currentDestination())
        activity.onBackPressedDispatcher.onBackPressed()
        // Runs 300 ms after back before the premium tap on the projects toolbar.
        runFor(300)
        tap(R.id.premium)
        assertEquals(R.id.offerFragment, activity.currentDestination())
    }

    @Test
    fun withoutProjectsTheEmptyContentShowsBesideTheContestCard() {
        startOnProjects()

        // With no stored projects the grid still holds the contest card.
        assertEquals(1, view<RecyclerView>(R.id.projects).adapter!!.itemCount)
        assertTrue(view<View>(R.id.empty_content).isShown)
    }

    @Test
    fun aNewNameIsStoredAndShownAgain() {
        storeProject("Gown")
        startOnProjects()
        name(0).setText("Evening gown")
        // Setting the text alone stores the name after 100 ms, with no confirm step.
        runFor(100)

        assertEquals(listOf("Evening gown"), projects().getListOfProjects().map { it.name })
        // A fresh start reads the new name back from storage.
        startOnProjects()
        assertEquals("Evening gown", name(0).text.toString())
    }

    @Test
    fun scrollingTheGridKeepsEveryNameAndARenameReachesOnlyItsProject() {
        val names = (1..12).map { "Look $it" }
        names.forEach { storeProject(it) }
        startOnProjects()
        val list = view<RecyclerView>(R.id.projects)
        // Scrolls down 15 times by 200 px, then up the same distance to the top, so item views get
        // reused along the way.
        for (step in listOf(200, -200)) repeat(15) {
            list.scrollBy(0, step)
            runFor(100)
        }
        name(0).setText("Evening gown")
        runFor(100)

        // Only the first project takes the new name; the other eleven keep theirs, in order.
        assertEquals(listOf("Evening gown") + names.drop(1), projects().getListOfProjects().map { it.name })
    }

    @Test
    fun selectedProjectsAreCancelledOrDeletedWithTheirPreviews() {
        val gown = storeProject("Gown")
        storeProject("Coat")
        startOnProjects()

        select(0)
        assertTrue(view<View>(R.id.toolbar_options).isShown)
        assertTrue(item(R.id.projects, 0).findViewById<CheckBox>(R.id.checkBox).isChecked)
        // While a selection is active, the stories are covered by a blocking view.
        assertTrue("stories are blocked", view<View>(R.id.block_for_stories).isShown)
        tap(R.id.cancel)
        runFor(200)
        assertFalse(view<View>(R.id.toolbar_options).isShown)
        assertFalse(view<View>(R.id.block_for_stories).isShown)

        select(0)
        tap(R.id.delete)
        // Delete asks first; ok confirms it.
        tap(R.id.ok)
        runFor(200)

        assertEquals(listOf("Coat"), projects().getListOfProjects().map { it.name })
        // Two items remain: Coat and the contest card.
        assertEquals(2, view<RecyclerView>(R.id.projects).adapter!!.itemCount)
        assertFalse(File(gown.previewPath.removePrefix("file://")).exists())
        assertFalse(view<View>(R.id.toolbar_options).isShown)
    }

    @Test
    fun theSelectedProjectIsSharedAsAContentUriOfItsPreview() {
        val gown = storeProject("Gown")
        val activity = startOnProjects()

        select(0)
        tap(R.id.share)

        // Read from the activity's shadow, because the activity starts the chooser.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared URI belongs to the package's ".provider" authority, not to a file URI.
        assertEquals("content://${activity.packageName}.provider", "${uri.scheme}://${uri.authority}")
        assertEquals("/previews/" + File(gown.previewPath).name, uri.path)
    }
}

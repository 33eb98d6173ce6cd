package com.jalvenor.fashiondesignsketches

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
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
import org.robolectric.shadows.ShadowDialog

/** The projects screen after the splash: the stored projects, renaming, selecting, deleting and sharing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class ProjectsTest {
    @get:Rule
    val process = NewProcessRule()

    private fun SingleActivity.name(position: Int) = itemView<EditText>(R.id.projects, position, R.id.itemLookName)

    private fun SingleActivity.select(position: Int) {
        itemView<View>(R.id.projects, position, R.id.selectable_button).performLongClick()
        runFor(300)
    }

    @Test
    fun splashGoesOnToProjectsAndTheTutorialShowsOverItOnTheFirstStartOnly() {
        val activity = startApp(tutorialSeen = false, toProjects = false)
        runFor(9_000)
        assertEquals(R.id.splashFragment, activity.currentDestination())

        runFor(1_100)
        assertEquals(R.id.storiesTutorialFragment, activity.currentDestination())
        assertEquals(listOf("Noah", "Ava", "Leo", "Mia"), activity.loadedStories())
        tap(activity.view(R.id.description_second))
        assertEquals(R.id.projectsFragment, activity.currentDestination())
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue("Back leaves the app, not back to the splash", activity.isFinishing)

        assertEquals(R.id.projectsFragment, startApp(tutorialSeen = false).currentDestination())
    }

    @Test
    fun aPaidUserGoesOnAtOnceAndSeesNoBannerNorPremium() {
        val activity = startApp(paid = true, toProjects = false)
        runFor(200)

        assertEquals(R.id.projectsFragment, activity.currentDestination())
        assertFalse(activity.view<View>(R.id.container_for_banner).isShown)
        assertFalse(activity.view<View>(R.id.premium).isShown)
    }

    @Test
    fun theGridShowsTheStoredProjectsAroundTheContestCardAndTheToolbarOpensSettingsAndTheOffer() {
        storeProject("Gown")
        storeProject("Coat")
        val activity = startApp()

        val list = activity.view<RecyclerView>(R.id.projects)
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Gown", activity.name(0).text.toString())
        assertTrue(activity.itemView<View>(R.id.projects, 1, R.id.contest_title).isShown)
        assertEquals("Coat", activity.name(2).text.toString())
        runUntil { activity.itemView<android.widget.ImageView>(R.id.projects, 2, R.id.itemLookImage).drawable != null }
        assertFalse(activity.view<View>(R.id.empty_content).isShown)
        assertTrue(activity.view<View>(R.id.container_for_banner).isShown)

        activity.view<View>(R.id.settings).performClick()
        assertEquals(R.id.settingsFragment, activity.currentDestination())
        activity.onBackPressedDispatcher.onBackPressed()
        activity.view<View>(R.id.premium).performClick()
        assertEquals(R.id.offerFragment, activity.currentDestination())
    }

    @Test
    fun withoutProjectsTheEmptyContentShowsBesideTheContestCard() {
        val activity = startApp()

        assertEquals(1, activity.view<RecyclerView>(R.id.projects).adapter!!.itemCount)
        assertTrue(activity.view<View>(R.id.empty_content).isShown)
    }

    @Test
    fun aNewNameIsStoredAndShownAgain() {
        storeProject("Gown")
        startApp().name(0).setText("Evening gown")
        runFor(100)

        assertEquals(listOf("Evening gown"), storedProjectNames())
        assertEquals("Evening gown", startApp().name(0).text.toString())
    }

    @Test
    fun selectedProjectsAreCancelledOrDeletedWithTheirPreviews() {
        val gown = storeProject("Gown")
        storeProject("Coat")
        val activity = startApp()

        activity.select(0)
        assertTrue(activity.view<View>(R.id.toolbar_options).isShown)
        assertTrue(activity.itemView<CheckBox>(R.id.projects, 0, R.id.checkBox).isChecked)
        assertTrue("stories are blocked", activity.view<View>(R.id.block_for_stories).isShown)
        activity.view<View>(R.id.cancel).performClick()
        runFor(500)
        assertFalse(activity.view<View>(R.id.toolbar_options).isShown)
        assertFalse(activity.view<View>(R.id.block_for_stories).isShown)

        activity.select(0)
        activity.view<View>(R.id.delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.ok).performClick()
        runFor(500)

        assertEquals(listOf("Coat"), storedProjectNames())
        assertEquals(2, activity.view<RecyclerView>(R.id.projects).adapter!!.itemCount)
        assertFalse(File(gown.previewPath.removePrefix("file://")).exists())
        assertFalse(activity.view<View>(R.id.toolbar_options).isShown)
    }

    @Test
    fun theSelectedProjectIsSharedAsAContentUriOfItsPreview() {
        val gown = storeProject("Gown")
        val activity = startApp()

        activity.select(0)
        activity.view<View>(R.id.share).performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://${activity.packageName}.provider", "${uri.scheme}://${uri.authority}")
        assertEquals("/previews/" + File(gown.previewPath).name, uri.path)
    }
}

/*
 * Checks what the editor's save, cross and contest buttons do to the stored project and its
 * preview file. drawAndPress opens a project on a model, draws one stroke in draw mode and presses
 * a button. It returns the project's id and the preview path it had before, so a test can check
 * whether the old file was deleted and a new one written.
 */
package com.jalvenor.fashiondesignsketches

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The editor's side of saving: save, autosave, the exit dialog and the contest button. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class EditorSaveTest {
    @get:Rule
    val process = NewProcessRule()

    private fun file(path: String) = File(path.substring(7))

    /** Draws in project [model], presses [button] and returns the project's preview path from before. */
    private fun drawAndPress(model: Int, button: Int): Pair<String, String> {
        val id = openProject(model)
        val old = projects().getProjectById(id).previewPath
        tap(R.id.paint)
        stroke()
        tap(button)
        return id to old
    }

    @Test
    fun saveReplacesThePreviewStoresTheProjectAndOpensTheSaveScreenButNotWhenEmpty() {
        val activity = startOnProjects()
        val empty = openProject(1)
        // With nothing drawn, save stays in the editor and the project's preview file is still
        // there.
        tap(R.id.save)
        assertEquals(R.id.editProjectFragment, activity.currentDestination())
        assertTrue(file(projects().getProjectById(empty).previewPath).exists())

        val (id, old) = drawAndPress(0, R.id.save)
        assertEquals(R.id.saveProjectFragment, activity.currentDestination())
        assertEquals(id, activity.topFragment().requireArguments().getString("KEY_PROJECT_POSITION"))
        val saved = projects().getProjectById(id)
        assertEquals(1, saved.layers.size)
        // A save with a layer deletes the old preview and writes a non-empty one under a new path.
        assertFalse(file(old).exists())
        assertTrue(saved.previewPath != old && file(saved.previewPath).length() > 0)
    }

    @Test
    fun leavingStoresTheLayersTheExitDialogsOkLeavesWithoutSavingAndCancelStays() {
        val activity = startOnProjects()
        val id = openProject(0)
        tap(R.id.paint)
        stroke()
        // The cross opens the exit dialog inside the editor's own navigation. Cancel returns to
        // the brushes screen, and back then leaves with the stroke stored as a layer.
        tap(R.id.cross)
        assertEquals(R.id.exitFragment, innerDestination)
        tap(R.id.cancel)
        assertEquals(R.id.brushesFragment, innerDestination)
        activity.onBackPressedDispatcher.onBackPressed()
        runFor(300)
        assertEquals(1, projects().getProjectById(id).layers.size)

        val (other, _) = drawAndPress(2, R.id.cross)
        // OK on the exit dialog leaves for projects without storing the stroke.
        tap(R.id.ok)
        assertEquals(R.id.projectsFragment, activity.currentDestination())
        assertEquals(0, projects().getProjectById(other).layers.size)
    }

    @Test
    fun theContestOpensTheOfferForAnUnpaidUserAndSavesThenOpensTheContestForAPaidOne() {
        val unpaidUser = startOnProjects()
        val (unpaid, kept) = drawAndPress(0, R.id.contest)
        // An unpaid user's contest button goes to the offer without saving, so the preview path is
        // unchanged.
        assertEquals(R.id.offerFragment, unpaidUser.currentDestination())
        assertEquals(kept, projects().getProjectById(unpaid).previewPath)

        // A second start in the same test, this time as a paid user: the contest button saves
        // first, replacing the preview, and then opens the contest.
        val paidUser = startOnProjects(paid = true)
        val (id, old) = drawAndPress(4, R.id.contest)
        assertEquals(R.id.contestFragment, paidUser.currentDestination())
        assertFalse(file(old).exists())
        assertTrue(file(projects().getProjectById(id).previewPath).exists())
    }
}

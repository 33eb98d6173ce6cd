/*
 * Tests the save screen, reached from the editor. openSaveScreen stores a project named "Look",
 * opens it in the editor, waits for the model and then goes to the save screen. The save and
 * cancel actions open dialogs, which the tests read through ShadowDialog's latest dialog. The
 * tests check the preview, naming in the save dialog, the confirmation on cancel, the share
 * intent, and where the contest card leads for paid and unpaid users.
 */
package com.jalvenor.fashiondesignsketches

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.example.feature_save_project.R as SaveR

@RunWith(RobolectricTestRunner::class)
class SaveProjectTest {
    @get:Rule
    val process = NewProcessRule()

    /** The editor saved the project and opened the save screen on it. */
    private fun openSaveScreen(paid: Boolean = false): SingleActivity {
        val id = storeProject("Look").id
        return startOnProjects(paid).apply {
            goToEditProjectFromProjects(id)
            awaitModel()
            // Saving needs the editor to be open with its model loaded first, which is why
            // awaitModel runs before this step.
            goToSaveProject(id)
            runFor(300)
            assertEquals(R.id.saveProjectFragment, currentDestination())
        }
    }

    /**
     * The dialog read here is whichever one was shown last.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun saveAs(name: String) {
        tap(SaveR.id.save)
        assertTrue(dialog().isShowing)
        val field = view<EditText>(SaveR.id.name)
        // The name field starts out filled with the stored name, "Look".
        assertEquals("Look", field.text.toString())
        field.setText(name)
        tap(SaveR.id.ok)
    }

    @Test
    fun theSaveScreenShowsThePreviewAndStoresTheNewName() {
        val activity = openSaveScreen()
        val look = view<ImageView>(SaveR.id.look)
        // Polls for at most 50 × 100 ms of real time, which is 5 s, until the preview appears.
        repeat(50) { if (look.drawable == null) runFor(100, realTime = true) }
        assertNotNull(look.drawable)
        assertEquals(View.GONE, view<View>(SaveR.id.progressBar).visibility)

        saveAs("Evening dress")
        // Saving closes the dialog, stores the name and returns to the projects screen.
        assertFalse(dialog().isShowing)
        assertEquals("Evening dress", projects().getListOfProjects().single().name)
        assertEquals(R.id.projectsFragment, activity.currentDestination())
    }

    @Test
    fun anEmptyNameStoresTheDefaultName() {
        openSaveScreen()
        saveAs("")
        // An empty name is replaced by the model_hint string.
        assertEquals(app.getString(R.string.model_hint), projects().getListOfProjects().single().name)
    }

    @Test
    fun cancelAsksBeforeLeaving() {
        val activity = openSaveScreen()
        tap(SaveR.id.cancel)
        assertTrue(dialog().isShowing)
        // A second cancel tap, made while the dialog shows, closes the dialog and keeps the save
        // screen open.
        tap(SaveR.id.cancel)
        assertFalse(dialog().isShowing)
        assertEquals(R.id.saveProjectFragment, activity.currentDestination())

        tap(SaveR.id.cancel)
        tap(SaveR.id.ok)
        assertEquals(R.id.projectsFragment, activity.currentDestination())
        // Leaving through cancel keeps the name stored earlier.
        assertEquals("Look", projects().getListOfProjects().single().name)
    }

    @Test
    fun shareSendsThePreviewThroughTheChooser() {
        openSaveScreen()
        tap(SaveR.id.share)

        // Read from the application's shadow; the other share test reads it from the activity's.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(app.getString(R.string.Share_Your_Design), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("${app.packageName}.provider", stream.authority)
        // The URI's last segment is the file name of the stored preview.
        assertEquals(File(Uri.parse(projects().getListOfProjects().single().previewUri).path!!).name, stream.lastPathSegment)
    }

    @Test
    fun theContestCardOpensTheContestForAPaidUser() {
        val activity = openSaveScreen(paid = true)
        tap(SaveR.id.include_contest)
        // A paid user goes straight to the contest.
        assertEquals(R.id.contestFragment, activity.currentDestination())
    }

    @Test
    fun theContestCardOpensTheContestOfferForAnUnpaidUser() {
        val activity = openSaveScreen()
        tap(SaveR.id.include_contest)
        assertEquals(R.id.offerFragment, activity.currentDestination())
        // An unpaid user gets the offer, and an analytics event naming both the contest and
        // offerShow is recorded.
        assertTrue(analyticsEvents().any { "contest" in it && "offerShow" in it })
    }
}

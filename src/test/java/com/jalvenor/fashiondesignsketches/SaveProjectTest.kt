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

    /** The editor (another issue) saved the project and opened the save screen on it. */
    private fun openSaveScreen(paid: Boolean = false): SingleActivity {
        storeProject("Look")
        val id = projects().single().id
        return startOnProjects(paid).apply {
            goToEditProjectFromProjects(id)
            runFor(300)
            goToSaveProject(id)
            runFor(300)
            assertEquals(R.id.saveProjectFragment, currentDestination())
        }
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun SingleActivity.clickInDialog(id: Int) {
        dialog().findViewById<View>(id).performClick()
        runFor(300)
    }

    private fun SingleActivity.saveAs(name: String) {
        click(SaveR.id.save)
        assertTrue(dialog().isShowing)
        val field = dialog().findViewById<EditText>(SaveR.id.name)
        assertEquals("Look", field.text.toString())
        field.setText(name)
        clickInDialog(SaveR.id.ok)
    }

    @Test
    fun theSaveScreenShowsThePreviewAndStoresTheNewName() {
        val activity = openSaveScreen()
        val look = activity.find<ImageView>(SaveR.id.look)
        repeat(50) { if (look.drawable == null) runFor(100, realTime = true) }
        assertNotNull(look.drawable)
        assertEquals(View.GONE, activity.find<View>(SaveR.id.progressBar).visibility)

        activity.saveAs("Evening dress")
        assertFalse(dialog().isShowing)
        assertEquals("Evening dress", projects().single().name)
        assertEquals(R.id.projectsFragment, activity.currentDestination())
    }

    @Test
    fun anEmptyNameStoresTheDefaultName() {
        openSaveScreen().saveAs("")
        assertEquals(app.getString(R.string.model_hint), projects().single().name)
    }

    @Test
    fun cancelAsksBeforeLeaving() {
        val activity = openSaveScreen()
        activity.click(SaveR.id.cancel)
        assertTrue(dialog().isShowing)
        activity.clickInDialog(SaveR.id.cancel)
        assertFalse(dialog().isShowing)
        assertEquals(R.id.saveProjectFragment, activity.currentDestination())

        activity.click(SaveR.id.cancel)
        activity.clickInDialog(SaveR.id.ok)
        assertEquals(R.id.projectsFragment, activity.currentDestination())
        assertEquals("Look", projects().single().name)
    }

    @Test
    fun shareSendsThePreviewThroughTheChooser() {
        val activity = openSaveScreen()
        activity.click(SaveR.id.share)

        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(app.getString(R.string.Share_Your_Design), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("${app.packageName}.provider", stream.authority)
        assertEquals(File(Uri.parse(projects().single().previewUri).path!!).name, stream.lastPathSegment)
    }

    @Test
    fun theContestCardOpensTheContestForAPaidUser() {
        val activity = openSaveScreen(paid = true)
        activity.click(SaveR.id.include_contest)
        assertEquals(R.id.contestFragment, activity.currentDestination())
    }

    @Test
    fun theContestCardOpensTheContestOfferForAnUnpaidUser() {
        val activity = openSaveScreen()
        activity.click(SaveR.id.include_contest)
        assertEquals(R.id.offerFragment, activity.currentDestination())
        assertTrue(analyticsEvents().any { "contest" in it && "offerShow" in it })
    }
}

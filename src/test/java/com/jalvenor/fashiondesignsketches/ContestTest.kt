/*
 * Drives the contest flow on stored projects. It covers picking one design by its checkbox with
 * the author's name, the toast when nothing is picked, and the empty state that starts a new
 * design. It also covers the sheet of mail apps, which sends the chosen preview through a chooser
 * and then shows the sent dialog. openContest stores the projects before the app starts, and
 * addMailApp gives the package manager a fake mail activity, so the sheet has one app to list.
 */
package com.jalvenor.fashiondesignsketches

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.example.feature_contest.R as ContestR

@RunWith(RobolectricTestRunner::class)
class ContestTest {
    @get:Rule
    val process = NewProcessRule()

    /**
     * The projects are stored before the start so the contest screen lists exactly this many,
     * named "Look 0", "Look 1" and so on; zero leaves the screen empty.
     */
    private fun openContest(projects: Int): SingleActivity {
        repeat(projects) { storeProject("Look $it") }
        return startOnProjects().apply {
            goToContest()
            runFor(300)
        }
    }

    /**
     * Taps the select button inside the item rather than the item, reaching that button or its
     * nearest clickable parent.
     */
    private fun tapProject(position: Int) = tap(item(ContestR.id.projects, position).findViewById<View>(ContestR.id.contest_selectable_button))

    /**
     * Gives the positions whose checkbox is ticked; item() needs each position's view holder to be
     * bound, or it throws.
     */
    private fun checked() = (0 until view<RecyclerView>(ContestR.id.projects).adapter!!.itemCount)
        .filter { item(ContestR.id.projects, it).findViewById<CheckBox>(ContestR.id.checkBox).isChecked }

    /**
     * Registers a made-up activity that answers ACTION_SENDTO for the mailto scheme, labelled
     * "Mail", which the list of apps then shows as its first item.
     */
    private fun addMailApp() {
        val packageManager = shadowOf(app.packageManager)
        val component = ComponentName("org.example.mail", "org.example.mail.Compose")
        packageManager.addActivityIfNotPresent(component).nonLocalizedLabel = "Mail"
        packageManager.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto") })
    }

    @Test
    fun theChosenDesignGoesOnWithItsNameToTheListOfApps() {
        val activity = openContest(projects = 3)
        assertEquals(3, view<RecyclerView>(ContestR.id.projects).adapter!!.itemCount)
        assertEquals(app.getString(ContestR.string.submit), view<TextView>(ContestR.id.action_button).text)

        view<EditText>(ContestR.id.name_input_field).setText("Ann Lee")
        // Selection is single: ticking position 2 after position 0 leaves only 2 checked.
        tapProject(0)
        tapProject(2)
        assertEquals(listOf(2), checked())

        // The chosen position and the typed name reach the list-of-apps screen as its arguments.
        tap(ContestR.id.action_view)
        assertEquals(R.id.listOfAppsFragment, activity.currentDestination())
        val arguments = activity.topFragment().requireArguments()
        assertEquals(2, arguments.getInt("KEY_SELECTED_PROJECT_POSITION"))
        assertEquals("Ann Lee", arguments.getString("KEY_USER_NAME"))
    }

    @Test
    fun noSelectionShowsTheToastAndTheCrossGoesBack() {
        val activity = openContest(projects = 2)
        // Tapping the same project twice unticks it, so nothing is selected.
        tapProject(1)
        tapProject(1)
        assertEquals(emptyList<Int>(), checked())

        // With nothing selected the action stays on the contest screen and shows the "select a
        // model" toast.
        tap(ContestR.id.action_view)
        assertEquals(R.id.contestFragment, activity.currentDestination())
        assertEquals(app.getString(ContestR.string.Selected_model), ShadowToast.getTextOfLatestToast())

        tap(ContestR.id.cross)
        assertEquals(R.id.projectsFragment, activity.currentDestination())
    }

    @Test
    fun withNoProjectsTheButtonStartsADesign() {
        val activity = openContest(projects = 0)
        assertEquals(View.VISIBLE, view<View>(ContestR.id.empty_projects).visibility)
        assertEquals(app.getString(ContestR.string.start), view<TextView>(ContestR.id.action_button).text)

        tap(ContestR.id.action_view)
        assertEquals(R.id.choiceModelFragment, activity.currentDestination())
    }

    @Test
    fun aMailAppSendsThePreviewWithTheNameThenTheSentDialogShows() {
        addMailApp()
        val activity = openContest(projects = 2)
        activity.goToListOfApps(1, "Ann Lee")
        runFor(300)
        assertEquals(View.GONE, view<View>(ContestR.id.empty_list_of_apps).visibility)
        val mail = item(ContestR.id.apps, 0)
        assertEquals("Mail", mail.findViewById<TextView>(ContestR.id.label).text)

        // The click starts a chooser that wraps an ACTION_SEND aimed at the mail package, with the
        // name as text and the preview as a content URI.
        mail.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, started.intent.action)
        val send = started.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("org.example.mail", send.`package`)
        assertEquals("Ann Lee", send.getStringExtra(Intent.EXTRA_TEXT))
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The URI's authority is the package name plus ".provider" and its path lies under
        // previews. Only its file name is compared, against the preview of project 1, the position
        // passed to goToListOfApps.
        assertEquals("content://${app.packageName}.provider/previews/", stream.toString().substringBeforeLast("/") + "/")
        assertEquals(File(Uri.parse(projects().getListOfProjects()[1].previewUri).path!!).name, stream.lastPathSegment)

        // Code 0 is RESULT_CANCELED with no data, yet the flow still moves on to the sent dialog.
        shadowOf(activity).receiveResult(started.intent, 0, null)
        runFor(300)
        assertEquals(R.id.projectSentDialogFragment, activity.currentDestination())
    }

    @Test
    fun withoutMailAppsTheSheetShowsItsEmptyLayout() {
        val activity = openContest(projects = 1)
        activity.goToListOfApps(0, "Ann Lee")
        runFor(300)
        assertEquals(View.VISIBLE, view<View>(ContestR.id.empty_list_of_apps).visibility)
        assertEquals(0, view<RecyclerView>(ContestR.id.apps).adapter!!.itemCount)
    }

    @Test
    fun theSentDialogClosesOnOk() {
        val activity = openContest(projects = 0)
        // Opened straight from the contest screen, so OK returns there.
        activity.goToSendSuccessDialog()
        runFor(300)

        tap(ContestR.id.ok)
        assertEquals(R.id.contestFragment, activity.currentDestination())
    }
}

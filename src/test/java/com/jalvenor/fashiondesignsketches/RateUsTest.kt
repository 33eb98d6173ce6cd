/*
 * Tests the rate-us flow in two parts: rating from settings, and the prompt that appears after a
 * screen is left. rateFromSettings sets the stars directly on the rating bar and taps rate now.
 * Four stars open the store, and three show a thank-you toast. For the automatic prompt, tests
 * seed the session number in the "rate_us_preferences" store before the app starts. In these tests
 * the prompt appears only with a seeded value of 1 and a stored project. It appears once, and it
 * survives a recreation of the activity.
 */
package com.jalvenor.fashiondesignsketches

import android.content.Intent
import android.widget.RatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.example.feature_rate_us.R as RateUsR

@RunWith(RobolectricTestRunner::class)
class RateUsTest {
    @get:Rule
    val process = NewProcessRule()

    /**
     * Whatever the rating, rate now returns the app to the settings screen.
     */
    private fun rateFromSettings(stars: Float): SingleActivity {
        val activity = startOnProjects()
        activity.goToSettings()
        runFor(300)
        tap(com.example.feature_settings.R.id.rate_us)
        // Sets the rating bar's value directly, with no touch on the bar.
        view<RatingBar>(RateUsR.id.ratingBar_rate_us).rating = stars
        tap(RateUsR.id.rate_now)
        assertEquals(R.id.settingsFragment, activity.currentDestination())
        return activity
    }

    /** Leaves a screen as the app does after the choice screen, with the rate-us check. */
    private fun SingleActivity.leaveAScreen() {
        goToChooseScreen()
        runFor(300)
        // Leaving through the choice screen and back is the step that runs the rate-us check.
        goToBackFromChoiceModel()
        runFor(300)
    }

    @Test
    fun fourStarsOpenTheStorePage() {
        rateFromSettings(4f)

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=${app.packageName}", intent.dataString)
        // The store intent is recorded on the application's shadow and carries
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun fewerStarsOnlyThank() {
        rateFromSettings(3f)

        // Three stars start no activity at all.
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(app.getString(RateUsR.string.rate_us_low_rate), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun thePromptShowsOnceFromTheSecondSessionWithAProject() {
        prefs("rate_us_preferences").edit().putInt("PREF_KEY_SESSION_NUMBER", 1).commit()
        storeProject()
        val activity = startOnProjects()

        activity.leaveAScreen()
        assertEquals(R.id.rateUsFragment, activity.currentDestination())
        // Showing the prompt also records a "show_rate_us" analytics event.
        assertTrue("show_rate_us" in analyticsEvents())
        tap(RateUsR.id.maybe_later)
        assertEquals(R.id.projectsFragment, activity.currentDestination())

        activity.leaveAScreen()
        // A second leave does not bring the prompt back within the same run.
        assertEquals(R.id.projectsFragment, activity.currentDestination())
    }

    @Test
    fun afterARotationMaybeLaterStillClosesThePrompt() {
        prefs("rate_us_preferences").edit().putInt("PREF_KEY_SESSION_NUMBER", 1).commit()
        storeProject()
        startOnProjects().leaveAScreen()
        // After recreate the old activity reference is stale, so the new one is reached through
        // lastLaunched().
        lastLaunched().recreate()
        runFor(300)

        assertEquals(R.id.rateUsFragment, lastLaunched().get().currentDestination())
        tap(RateUsR.id.maybe_later)
        assertEquals(R.id.projectsFragment, lastLaunched().get().currentDestination())
    }

    @Test
    fun noPromptInTheFirstSession() {
        // Without a seeded session number the prompt stays away, even though a project exists.
        storeProject()
        val activity = startOnProjects()

        activity.leaveAScreen()
        assertEquals(R.id.projectsFragment, activity.currentDestination())
    }

    @Test
    fun noPromptWithoutProjects() {
        // A seeded session number of 5 with no projects still shows no prompt.
        prefs("rate_us_preferences").edit().putInt("PREF_KEY_SESSION_NUMBER", 5).commit()
        val activity = startOnProjects()

        activity.leaveAScreen()
        assertEquals(R.id.projectsFragment, activity.currentDestination())
    }
}

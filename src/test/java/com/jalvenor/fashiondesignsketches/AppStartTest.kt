package com.jalvenor.fashiondesignsketches

import android.content.Intent
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val process = NewProcessRule()

    @Test
    fun launcherStartsTheSplashAndTheEcosystem() {
        // Robolectric builds the application class the manifest names, so this fails if the
        // manifest names another one.
        assertTrue(RuntimeEnvironment.getApplication() is SsdApplication)

        val activity = launchApp().get()

        assertEquals(R.id.splashFragment, activity.currentDestination())
        val events = analyticsEvents()
        assertTrue(events.toString(), "InitBalance" in events && "session_start" in events)
    }

    @Test
    fun openedNotificationStartsTheActivityAsAPushSession() {
        OneSignal.openNotification(OSNotificationOpenResult())

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SingleActivity::class.java.name, started.component?.className)
        assertEquals("1", started.getStringExtra(KEY_PUSH))
        // The activity is started from the application context rather than from an activity, and
        // Android needs NEW_TASK to start an activity from there.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        launchApp(started)
        assertTrue("push_start_session" in analyticsEvents())
    }

    @Test
    fun onlyTheExpectedPushValueCountsAsAPushSession() {
        // One launch has the push extra set to "2" and one has no extra at all, so neither the
        // wrong value nor a missing extra may log the push session event.
        launchApp(launcherIntent().putExtra(KEY_PUSH, "2"))
        launchApp()

        assertFalse("push_start_session" in analyticsEvents())
    }
}

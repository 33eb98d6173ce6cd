/*
 * Drives the real settings screen under Robolectric, reached from the projects screen through
 * openSettings. Outward links are checked with nextViewed, which reads the ACTION_VIEW intents
 * that the shadow application recorded. Moves inside the app are checked through the navigation
 * destination. The paid flag decides whether the premium item and the banner container show. The
 * last test empties the static Framework config to reach the no-connection path, then puts the old
 * value back.
 */
package com.jalvenor.fashiondesignsketches

import android.content.Intent
import android.view.View
import com.eco.framework.Framework
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.example.feature_settings.R as SettingsR

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val process = NewProcessRule()

    private fun openSettings(paid: Boolean = false) = startOnProjects(paid).apply {
        goToSettings()
        runFor(300)
    }

    /**
     * nextStartedActivity takes the oldest recorded start off the shadow's queue, so consecutive
     * calls pair with consecutive taps. When nothing was recorded it is null, and reading its
     * action throws.
     */
    private fun nextViewed(): String {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.dataString!!
    }

    @Test
    fun everyItemDoesWhatItNames() {
        val activity = openSettings()
        assertEquals(R.id.settingsFragment, activity.currentDestination())
        assertEquals(View.VISIBLE, view<View>(SettingsR.id.premium).visibility)
        assertEquals(View.VISIBLE, view<View>(SettingsR.id.container_for_banner).visibility)

        tap(SettingsR.id.site)
        assertEquals("https://site.example", nextViewed())
        tap(SettingsR.id.tik_tok)
        assertEquals("https://tiktok-profile.example/", nextViewed())
        tap(SettingsR.id.privacy_policy)
        // The expected link follows GDPRManager.urlFor: the config's privacy domain plus
        // privacy_policy, with a slash added only when the domain does not end in one.
        assertEquals("https://privacy.company.example/api/v3/privacy/privacy_policy", nextViewed())

        tap(SettingsR.id.rate_us)
        assertEquals(R.id.rateUsFragment, activity.currentDestination())
        tap(com.example.feature_rate_us.R.id.maybe_later)
        assertEquals(R.id.settingsFragment, activity.currentDestination())

        tap(SettingsR.id.premium)
        assertEquals(R.id.offerFragment, activity.currentDestination())
        // System back leaves the offer screen, and the wait lets that navigation finish before the
        // back tap below.
        activity.onBackPressedDispatcher.onBackPressed()
        runFor(300)

        tap(SettingsR.id.back)
        assertEquals(R.id.projectsFragment, activity.currentDestination())
    }

    @Test
    fun aPaidUserHasNoPremiumItemAndNoBanner() {
        openSettings(paid = true)
        // INVISIBLE keeps the premium item's space in the layout, while GONE removes the banner
        // container entirely.
        assertEquals(View.INVISIBLE, view<View>(SettingsR.id.premium).visibility)
        assertEquals(View.GONE, view<View>(SettingsR.id.container_for_banner).visibility)
    }

    @Test
    fun noPrivacyUrlShowsTheNoConnectionToast() {
        // The config field is private and static, so it is opened by reflection and read and
        // written with a null receiver.
        val config = Framework::class.java.getDeclaredField("config").apply { isAccessible = true }
        val appConfig = config.get(null)
        // With an empty object, Framework.getConfigString gives "" for the privacy domain, so
        // GDPRManager returns an empty privacy URL.
        config.set(null, JSONObject("{}"))
        try {
            openSettings()
            tap(SettingsR.id.privacy_policy)
            // No browser intent is started, and only the toast reports the missing link.
            assertEquals(null, shadowOf(app).nextStartedActivity)
            assertEquals(app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast())
        } finally {
            // Restored in finally so that a failed assertion still puts the kept config back.
            config.set(null, appConfig)
        }
    }
}

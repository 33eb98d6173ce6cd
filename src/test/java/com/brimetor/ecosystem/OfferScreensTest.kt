/*
 * Robolectric tests that walk the offer and start-offer screens from the user's side: each test
 * reads texts, taps controls and finishes the checkout with a chosen order code. After each step
 * they assert the destination or back stack, the analytics strings, the intents started, the
 * latest toast, and the paid and ad state. Steps within a test build on each other, so the order
 * of taps matters. withoutConsentUrls runs one tap while Framework's static config is cleared.
 */
package com.brimetor.ecosystem

import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.eco.framework.Framework
import com.eco.sadmanager.SadManager
import com.eco.sadmanager.support.SAdManagerStatus
import com.example.feature_stories.data.di.TutorialDependencyFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.huawei.hms.iap.entity.OrderStatusCode
import com.jalvenor.fashiondesignsketches.NewProcessRule
import com.jalvenor.fashiondesignsketches.analyticsEvents
import com.jalvenor.fashiondesignsketches.backStack
import com.jalvenor.fashiondesignsketches.currentDestination
import com.jalvenor.fashiondesignsketches.ecosystem
import com.jalvenor.fashiondesignsketches.runFor
import com.jalvenor.fashiondesignsketches.startApp
import com.jalvenor.fashiondesignsketches.tap
import com.jalvenor.fashiondesignsketches.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The offer and the start offer as a user meets them, each job through the screens' own views. */
@RunWith(RobolectricTestRunner::class)
class OfferScreensTest {
    @get:Rule
    val process = NewProcessRule()

    private fun text(id: Int) = view<TextView>(id).text.toString()

    /**
     * Gives the state of the bottom sheet behaviour on bottom_sheet; the tests compare it with
     * STATE_EXPANDED after a tap.
     */
    private fun sheetState() = BottomSheetBehavior.from(view<View>(R.id.bottom_sheet)).state

    @Test
    fun offerShowsTheVideoAndTheProductsAndBuysThroughTheBilling() {
        // Opened with the place "settings", which must appear in this flow's offerShow, IAP_buy
        // and offerClose strings.
        val activity = startApp().openOffer("settings")

        assertEquals(R.id.offerFragment, activity.currentDestination())
        assertTrue("offerShow {place=settings, source=offer}" in analyticsEvents())
        val video = shadowOf(view<VideoView>(R.id.videoView)).videoURIString
        assertEquals("android.resource://${activity.packageName}/${R.raw.video_offer}", video)
        // Worked numbers: 12 × $4.99 = $59.88, and $29.99 is about 49.9% less, while the expected
        // label is "Save 45%".
        assertEquals("$19.99 / 6 mo", text(R.id.price_by_left))
        assertEquals("$4.99 / mo", text(R.id.price_by_center))
        assertEquals("$29.99 / yr", text(R.id.price_by_right))
        assertEquals("Save 45%", text(R.id.sale_by_right))

        tap(R.id.show_detail_info)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState())
        tap(R.id.privacy_policy)
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("https://privacy.company.example/api/v3/privacy/privacy_policy", privacy.dataString)
        // With the consent config cleared, the terms tap must only show the no-internet toast and
        // start nothing.
        withoutConsentUrls { tap(R.id.terms_of_use) }
        assertEquals(activity.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // Buying the right-hand product must show the progress dialog, log IAP_buy and start an
        // activity for a result with request code 4002 before finishCheckout ends it.
        tap(R.id.product_by_right)
        assertEquals(R.id.offersProgressDialogFragment, activity.currentDestination())
        assertTrue("IAP_buy {place=settings, source=offer}" in analyticsEvents())
        assertEquals(4002, shadowOf(activity).peekNextStartedActivityForResult().requestCode)
        activity.finishCheckout()

        // The cross must return to the splash and log offerClose.
        tap(R.id.cross)
        assertEquals(R.id.splashFragment, activity.currentDestination())
        assertTrue("offerClose {place=settings, source=offer}" in analyticsEvents())
    }

    @Test
    fun startOfferShowsTheFeaturesAndThePriceAndItsCrossGoesToProjects() {
        // Tutorials are unseen here, which the final back stack shows with the stories tutorial
        // above projects.
        val activity = startApp(tutorialsSeen = false).openStartOffer()

        assertEquals(R.id.startOfferFragment, activity.currentDestination())
        assertTrue("offerShow {place=start, source=start_offer}" in analyticsEvents())
        assertEquals("Fashion design", text(R.id.title))
        val list = view<RecyclerView>(R.id.content)
        // There are four rows, and the first feature title sits at position 1, not 0.
        assertEquals(4, list.adapter!!.itemCount)
        val firstFeature = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Every model", firstFeature.findViewById<TextView>(R.id.feature_title).text.toString())
        assertEquals("3 days free, then $4.99 / month", text(R.id.price))
        tap(R.id.to_learn_more)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState())
        tap(R.id.privacy_policy)
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        // Buy, cancel, then close the popup, so the later cross tap reaches the screen itself.
        tap(R.id.action_button)
        assertTrue("IAP_buy {place=start, source=start_offer}" in analyticsEvents())
        activity.finishCheckout()
        tap(R.id.popup_cross)

        // The cross shows once the header has left the screen and comes back.
        list.scrollToPosition(3)
        runFor(300)
        list.scrollToPosition(0)
        runFor(300)
        tap(R.id.cross)
        // The cross must lead on to projects with the stories tutorial on top, and the tutorial
        // must already be stored as shown.
        assertEquals(listOf(R.id.splashFragment, R.id.projectsFragment, R.id.storiesTutorialFragment), activity.backStack())
        assertTrue(TutorialDependencyFactory().provideStoriesTutorialRepository(activity).isTutorialHasAlreadyShown())
        assertTrue("offerClose {place=start, source=start_offer}" in analyticsEvents())
    }

    @Test
    fun buyingShowsTheProgressAndEndsUnpaidUnlessTheStoreAnswersPaid() {
        val activity = startApp().openOffer("tools")

        // A cancelled checkout logs IAP_buy_cancel and returns to the offer, leaving the product
        // unpaid with all ads on.
        tap(R.id.action_button)
        assertEquals(R.id.offersProgressDialogFragment, activity.currentDestination())
        activity.finishCheckout()
        assertEquals(R.id.offerFragment, activity.currentDestination())
        assertTrue("IAP_buy_cancel {place=tools, source=offer}" in analyticsEvents())
        assertFalse(ecosystem().isProductPurchased())
        assertEquals(SAdManagerStatus.AllElemets, SadManager.getAdStatus())

        tap(R.id.action_button)
        // ORDER_STATE_SUCCESS logs IAP_buy_success, marks the product paid, turns the ads off and
        // removes the offer from the back stack.
        activity.finishCheckout(OrderStatusCode.ORDER_STATE_SUCCESS)
        assertTrue("IAP_buy_success {place=tools, source=offer}" in analyticsEvents())
        assertTrue(ecosystem().isProductPurchased())
        assertEquals(SAdManagerStatus.Nothing, SadManager.getAdStatus())
        assertFalse(R.id.offerFragment in activity.backStack())
        // Puts the ad status back to all ads, since SadManager holds it outside the activity and
        // the success changed it.
        SadManager.setAdStatus(SAdManagerStatus.AllElemets)
    }

    @Test
    fun withATrialTheTrialTextsShowAndACancelledPurchaseOffersItAgain() {
        val activity = startApp().openOffer()

        // With the trial on, both trial labels show, and the button and the description carry the
        // trial wording.
        assertTrue(view<View>(R.id.trial_by_left).isShown && view<View>(R.id.trial_by_center).isShown)
        assertEquals("Start free trial", text(R.id.action_button_text))
        assertTrue(text(R.id.product_description).startsWith("3 days free, then $4.99 every month."))
        tap(R.id.action_button)
        // Cancelling here opens the popup, whose button starts a second purchase, so two IAP_buy
        // events are expected.
        activity.finishCheckout()
        assertTrue(view<View>(R.id.offer_popup).isShown)
        assertEquals("3 days free, then $4.99 / month", text(R.id.popup_price))
        tap(R.id.action_button)
        assertEquals(2, analyticsEvents().count { it.startsWith("IAP_buy {") })
        activity.finishCheckout()
        tap(R.id.popup_cross)

        // The start offer behaves alike: a cancel shows the tooltip price, and its button makes
        // the fourth IAP_buy, two from each screen.
        activity.openStartOffer()
        tap(R.id.action_button)
        activity.finishCheckout()
        assertEquals("3 days free, then $4.99 / month", text(R.id.tooltips_price))
        tap(R.id.action_button)
        assertEquals(4, analyticsEvents().count { it.startsWith("IAP_buy {") })
        assertEquals(R.id.offersProgressDialogFragment, activity.currentDestination())
    }

    /** Runs [block] with a consent manager that has no URLs, as before the SDK has its config. */
    private fun withoutConsentUrls(block: () -> Unit) {
        // The field is static, so get and set take null as the receiver; isAccessible lets
        // reflection reach it.
        val config = Framework::class.java.getDeclaredField("config").apply { isAccessible = true }
        val kept = config.get(null)
        config.set(null, null)
        // The finally puts the kept config back even when the block throws, so later steps see it
        // again.
        try {
            block()
        } finally {
            config.set(null, kept)
        }
    }
}

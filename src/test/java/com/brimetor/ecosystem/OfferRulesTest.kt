/*
 * Robolectric tests that start the app through shared helpers and set values on the live data that
 * ecosystem() exposes (purchase state, products, trial and paid flags). They also change the
 * network shadow or call SadManager, then check what follows. Checks go through the navigation
 * destination, the back stack, the latest toast, the logged analytics strings and the ad status.
 * Several tests step one screen through a sequence of states, so each step depends on what the
 * earlier steps left behind.
 */
package com.brimetor.ecosystem

import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.eco.sadmanager.SadManager
import com.eco.sadmanager.support.SAdManagerStatus
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.entity.OrderStatusCode
import com.huawei.hms.iap.entity.ProductInfo
import com.jalvenor.fashiondesignsketches.NewProcessRule
import com.jalvenor.fashiondesignsketches.analyticsEvents
import com.jalvenor.fashiondesignsketches.backStack
import com.jalvenor.fashiondesignsketches.currentDestination
import com.jalvenor.fashiondesignsketches.ecosystem
import com.jalvenor.fashiondesignsketches.runFor
import com.jalvenor.fashiondesignsketches.startApp
import com.jalvenor.fashiondesignsketches.startOnProjects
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

/** The rules the offer jobs rest on: the buy button's states, the prices, the trial, the ads. */
@RunWith(RobolectricTestRunner::class)
class OfferRulesTest {
    @get:Rule
    val process = NewProcessRule()

    /**
     * Builds a test product whose id fills the first two fields and whose price text fills the
     * next two, always with the currency code EUR. The tests pass prices in differing formats,
     * such as "$19.99" and "5,00 €".
     */
    private fun product(id: String, price: String) = ProductInfo(id, id, price, price, "EUR")

    @Test
    fun buyButtonFollowsTheNetworkAndTheBillingState() {
        val activity = startApp().openStartOffer()
        val network = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        // The current network info is kept so it can be restored after the offline step. Without
        // that, every later tap would meet the no-internet branch again.
        val info = activity.getSystemService(ConnectivityManager::class.java).activeNetworkInfo

        network.setActiveNetworkInfo(null)
        // With no active network, the tap must open the no-internet dialog and log its alert. The
        // dialog's OK must return to the start offer.
        tap(R.id.action_button)
        assertEquals(R.id.noInternetDialogFragment, activity.currentDestination())
        assertTrue("alert_show {source=start_offer, type=no_internet}" in analyticsEvents())
        tap(R.id.ok)
        assertEquals(R.id.startOfferFragment, activity.currentDestination())
        network.setActiveNetworkInfo(info)

        val state = ecosystem().purchaseState()
        // The network is back, so the billing state decides: NoAccount must open its own dialog
        // with a no_account alert.
        state.value = PurchaseState.NoAccount
        tap(R.id.action_button)
        assertEquals(R.id.noAccountDialogFragment, activity.currentDestination())
        assertTrue("alert_show {source=start_offer, type=no_account}" in analyticsEvents())
        tap(R.id.ok)
        assertEquals(R.id.startOfferFragment, activity.currentDestination())

        // An error state only shows the "Error" toast: the screen stays and no activity is started
        // for a result.
        state.value = PurchaseState.Error(IapApiException(OrderStatusCode.ORDER_STATE_FAILED, "store down"))
        tap(R.id.action_button)
        assertEquals("Error", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.startOfferFragment, activity.currentDestination())
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)

        // Only in the Success state does the tap reach the purchase and show the progress dialog.
        // A failed order then logs IAP_buy_error and leaves the start offer on top.
        state.value = PurchaseState.Success
        tap(R.id.action_button)
        assertEquals(R.id.offersProgressDialogFragment, activity.currentDestination())
        activity.finishCheckout(OrderStatusCode.ORDER_STATE_FAILED)
        assertTrue("IAP_buy_error {place=start, source=start_offer}" in analyticsEvents())
        assertEquals(R.id.startOfferFragment, activity.currentDestination())
    }

    @Test
    fun withNoProductOfTheScreenTheBillingIsNotAsked() {
        val activity = startApp()
        // Only "6motrial" is set before the offer opens. The tap must then show the toast and
        // start no activity.
        ecosystem().listOfProductsLive().value = listOf(product("6motrial", "$19.99"))
        activity.goToOffer()
        // The screen opens before the store's new answer arrives.
        val host = activity.supportFragmentManager.fragments.single()
        // Runs the host's pending child transactions so the offer's views exist before the click.
        host.childFragmentManager.executePendingTransactions()

        view<View>(R.id.action_button).performClick()
        assertEquals("No equal month 1 with trial", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun discountLabelComparesTheYearWithTwelveMonths() {
        startApp().openOffer()
        val products = ecosystem().listOfProductsLive()

        // Worked numbers: 12 × 5,00 = 60,00, so a year at 30,00 saves exactly 50%. At 50,00 the
        // year saves about 16.7%, and the label is expected to read 15%. A year priced "free" must
        // hide the label.
        products.value = listOf(product("1motrial", "5,00 €"), product("12motrial", "30,00 €"))
        assertEquals("Save 50%", view<TextView>(R.id.sale_by_right).text.toString())
        products.value = listOf(product("1motrial", "5,00 €"), product("12motrial", "50,00 €"))
        assertEquals("Save 15%", view<TextView>(R.id.sale_by_right).text.toString())
        products.value = listOf(product("1motrial", "5,00 €"), product("12motrial", "free"))
        assertFalse(view<View>(R.id.sale_by_right).isShown)
    }

    @Test
    fun withoutATrialTheTextsSaySubscribeAndACancelledPurchaseShowsNoPopup() {
        val activity = startApp().openOffer()
        // With the trial off, the button reads "Subscribe" and the centre trial label is hidden. A
        // cancelled checkout must then open no popup and stay on the offer.
        ecosystem().isTrialActiveLive.value = false

        assertEquals("Subscribe", view<TextView>(R.id.action_button_text).text.toString())
        assertFalse(view<View>(R.id.trial_by_center).isShown)
        tap(R.id.product_by_left)
        activity.finishCheckout()
        assertFalse(view<View>(R.id.offer_popup).isShown)
        assertEquals(R.id.offerFragment, activity.currentDestination())
    }

    @Test
    fun adsFollowThePaidFlag() {
        val activity = startApp()

        // While paid, the ads must be off, and placement "1875" must keep the offer out of the
        // back stack. Unpaid again, all ads return and the same placement opens the offer.
        ecosystem().setSubscriptionPurchased(true)
        assertEquals(SAdManagerStatus.Nothing, SadManager.getAdStatus())
        assertTrue(ecosystem().isProductPurchased())
        SadManager.showInternalContent("1875")
        runFor(300)
        assertFalse(R.id.offerFragment in activity.backStack())

        ecosystem().setSubscriptionPurchased(false)
        assertEquals(SAdManagerStatus.AllElemets, SadManager.getAdStatus())
        assertFalse(ecosystem().isProductPurchased())
        SadManager.showInternalContent("1875")
        runFor(300)
        assertEquals(R.id.offerFragment, activity.currentDestination())
    }

    @Test
    fun placementsOpenTheAppsOffersAndOtherContentMovesTheSplashOn() {
        val activity = startApp(tutorialsSeen = false)

        // Each placement must push exactly its screen over the splash. The back press pops that
        // screen, so the next placement starts from the splash again.
        for ((placement, screen) in listOf("1875" to R.id.offerFragment, "2489" to R.id.offerFragment, "1876" to R.id.startOfferFragment)) {
            SadManager.showInternalContent(placement)
            runFor(300)
            assertEquals(placement, listOf(R.id.splashFragment, screen), activity.backStack())
            activity.onBackPressedDispatcher.onBackPressed()
            runFor(300)
        }
        // None of these placements may log an offerShow event keyed by its number.
        assertFalse(analyticsEvents().any { it.startsWith("offerShow {18") || it.startsWith("offerShow {24") })

        // Plain content for "1877" is logged as a start_offer show and close. With tutorialsSeen
        // false here, the splash moves on to projects with the stories tutorial on top.
        SadManager.showContent("1877")
        runFor(300)
        assertTrue("offerShow {1877=start_offer}" in analyticsEvents())
        assertEquals(listOf(R.id.projectsFragment, R.id.storiesTutorialFragment), activity.backStack())
        SadManager.closeContent("1877")
        assertTrue("offerClose {1877=start_offer}" in analyticsEvents())
    }

    @Test
    fun closingTheStartOfferThatProjectsOpenedLeavesOneProjectsScreen() {
        // Projects opened the start offer, so closing it must return to that projects screen
        // rather than push a second one.
        val activity = startOnProjects().openStartOffer()

        activity.closeStartOffer()
        runFor(300)
        assertEquals(listOf(R.id.projectsFragment), activity.backStack())
    }
}

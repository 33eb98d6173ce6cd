package com.brimetor.ecosystem

import android.app.Activity
import android.content.Intent
import com.huawei.hms.iap.CheckoutActivity
import com.jalvenor.fashiondesignsketches.SingleActivity
import com.jalvenor.fashiondesignsketches.ecosystem
import com.jalvenor.fashiondesignsketches.runFor
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// What the offer tests share: the offers opened as the app opens them, and the checkout run as the
// OS would run it.

/** Opens the offer as the premium buttons of the other screens do. */
fun SingleActivity.openOffer(place: String = "settings") = apply {
    ecosystem().setOfferPlace(place)
    goToOffer()
    runFor(500)
}

fun SingleActivity.openStartOffer() = apply {
    goToStartOffer()
    runFor(500)
}

/**
 * Runs the checkout the app started, as the OS would, and hands its result back to the app; with
 * [returnCode] the checkout answers that code instead of its own.
 */
fun SingleActivity.finishCheckout(returnCode: Int? = null) {
    val started = shadowOf(this).nextStartedActivityForResult
    assertEquals(CheckoutActivity::class.java.name, started.intent.component?.className)
    val result = if (returnCode == null) {
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, started.intent).setup()
        shadowOf(checkout.destroy().get()).resultIntent
    } else {
        Intent().putExtra(CheckoutActivity.EXTRA_RETURN_CODE, returnCode)
    }
    shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, result)
    runFor(300)
}

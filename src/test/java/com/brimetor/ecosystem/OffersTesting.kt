package com.brimetor.ecosystem

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavGraph
import androidx.navigation.findNavController
import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.ecosystem.di.EcosystemDependencyFactory
import com.huawei.hms.iap.CheckoutActivity
import com.jalvenor.fashiondesignsketches.SingleActivity
import com.jalvenor.fashiondesignsketches.launchApp
import com.jalvenor.fashiondesignsketches.runFor
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// What the offer tests share: the app started with the billing stand-in's answers in, the
// repository the screens use, and the checkout run as the OS would run it.

fun repository(activity: Activity): EcosystemRepository =
    EcosystemDependencyFactory.provideEcosystemRepository(activity.applicationContext)

/**
 * Starts the app; the screens of other issues that this build may lack yet (projects, the stories
 * tutorial) open as blank screens, so that navigation to them can be followed.
 */
fun startApp(): SingleActivity {
    // Robolectric does not install the manifest's providers; Picasso.get() needs this one.
    Robolectric.setupContentProvider(PicassoProvider::class.java, "com.jalvenor.fashiondesignsketches.com.squareup.picasso")
    return launchApp().get().apply {
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                runCatching { super.instantiate(classLoader, className) }.getOrElse { Fragment() }
        }
        runFor(200)
    }
}

/** Opens the offer as the premium buttons of the other screens do. */
fun SingleActivity.openOffer(place: String = "settings") = apply {
    repository(this).setOfferPlace(place)
    goToOffer()
    runFor(500)
}

fun SingleActivity.openStartOffer() = apply {
    goToStartOffer()
    runFor(500)
}

/** The topmost shown view with this id, over every window (the screen's, then the dialogs'). */
fun <T : View> shown(id: Int): T {
    val global = WindowManagerGlobal.getInstance()
    val roots = global.viewRootNames.mapNotNull { global.getRootView(it) }
    return roots.flatMap { views(it) }.last { it.id == id && it.isShown } as T
}

private fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

fun SingleActivity.backStack(): List<Int> = findNavController(R.id.nav_host_fragment).backStack
    .map { it.destination }.filterNot { it is NavGraph }.map { it.id }

fun tap(id: Int) {
    shown<View>(id).performClick()
    runFor(300)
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

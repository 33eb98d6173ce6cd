package com.jalvenor.fashiondesignsketches

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.brimetor.ecosystem.di.EcosystemDependencyFactory
import com.example.shared_data.project.di.ProjectDependencyFactory
import com.example.shared_domain.entity.ProjectUi
import com.example.shared_utils.FileGenerator
import com.example.shared_utils.getUniqueId
import org.robolectric.RuntimeEnvironment

// Helpers for the settings, rate-us, contest and save-screen tests.

/**
 * Other developers' screens (projects, model choice, editor, offers, stories) open as blank
 * stand-ins: these tests check only that they are reached.
 */
class StandInFragmentFactory : FragmentFactory() {
    private val real = listOf("androidx.", "com.example.feature_splash.", "com.example.feature_settings.",
        "com.example.feature_rate_us.", "com.example.feature_contest.", "com.example.feature_save_project.")

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        if (real.any { className.startsWith(it) }) super.instantiate(classLoader, className) else Fragment()
}

val app get() = RuntimeEnvironment.getApplication()

fun preferences(name: String) = app.getSharedPreferences(name, 0)

/** Starts the app as the launcher does and goes on to the projects screen, the stories tutorial already seen. */
fun startOnProjects(paid: Boolean = false): SingleActivity {
    // Android creates the manifest's providers as the process starts, Robolectric only on first use:
    // Picasso.get() needs its provider created.
    app.contentResolver.acquireContentProviderClient("${app.packageName}.com.squareup.picasso")!!.close()
    // A new process starts with FileProvider's cache of roots empty, Robolectric keeps the last test's.
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    preferences("Stories tutorial preferences").edit().putBoolean("KEY_TUTORIAL_VISIBLE", true).commit()
    val activity = launchApp().get()
    activity.supportFragmentManager.fragmentFactory = StandInFragmentFactory()
    activity.goToProjectsScreen()
    if (paid) EcosystemDependencyFactory.provideEcosystemRepository(app).setSubscriptionPurchased(true)
    runFor(300)
    return activity
}

fun projects() = ProjectDependencyFactory.provideProjectRepository(app).getListOfProjects()

/** The fragment on top of the navigation host (a dialog destination included). */
fun SingleActivity.top(): Fragment =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

fun <T : View> SingleActivity.find(id: Int): T {
    val fragment = top()
    val root = (fragment as? DialogFragment)?.dialog?.window?.decorView ?: fragment.requireView()
    return root.findViewById(id)
}

fun SingleActivity.click(id: Int) {
    find<View>(id).performClick()
    runFor(300)
}

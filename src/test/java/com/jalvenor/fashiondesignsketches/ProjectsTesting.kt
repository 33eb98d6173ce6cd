package com.jalvenor.fashiondesignsketches

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.example.shared_data.project.di.ProjectDependencyFactory
import com.example.shared_domain.entity.ProjectUi
import com.example.shared_utils.FileGenerator
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment

// What the projects and stories tests share: starting the app with the stories server running,
// stored projects, and finding the screens' views.

/**
 * Screens of other features may not be in this build; a blank fragment stands in for a missing
 * class, so that a navigator method still moves to its destination.
 */
private object OtherScreens : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        runCatching { super.instantiate(classLoader, className) }.getOrElse { Fragment() }
}

fun prefs(name: String) = RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)

/** Starts the app from the launcher with the stories server running; [toProjects] lets the splash timer run out. */
fun startApp(paid: Boolean = false, tutorialSeen: Boolean = true, toProjects: Boolean = true): SingleActivity {
    StoriesServer.url
    val app = RuntimeEnvironment.getApplication()
    if (paid) prefs("ecosystem").edit().putBoolean("KEY_SUBSCRIPTION_PURCHASED", true).commit()
    if (tutorialSeen) prefs("Stories tutorial preferences").edit().putBoolean("KEY_TUTORIAL_VISIBLE", true).commit()
    val activity = launchApp().get()
    activity.supportFragmentManager.fragmentFactory = OtherScreens
    if (toProjects) runFor(10_100)
    return activity
}

fun storedProjectNames() =
    ProjectDependencyFactory.provideProjectRepository(RuntimeEnvironment.getApplication()).getListOfProjects().map { it.name }

/** Runs the app until [done] holds, failing after [millis] of real time. */
fun runUntil(millis: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!done()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        runFor(100)
    }
}

fun <T : View> SingleActivity.view(id: Int): T = window.decorView.findViewById(id)

/** The view with [id] inside the shown item at [position] of the list [listId]. */
fun <T : View> SingleActivity.itemView(listId: Int, position: Int, id: Int): T =
    view<RecyclerView>(listId).findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)

/** Taps [view] as a finger would: the click lands on it or on its nearest clickable parent. */
fun tap(view: View) {
    if (view.isClickable || view.parent !is View) view.performClick() else tap(view.parent as View)
}

fun SingleActivity.currentArgument(key: String): String? =
    findNavController(R.id.nav_host_fragment).currentBackStackEntry?.arguments?.getString(key)

/** The stories strip once the server's list is shown: its author names, in order. */
fun SingleActivity.loadedStories(): List<String> {
    runUntil { view<RecyclerView>(R.id.stories).adapter?.itemCount == 4 }
    runFor(300)
    return (0 until 4).map { itemView<TextView>(R.id.stories, it, R.id.avatar_name).text.toString() }
}

package com.jalvenor.fashiondesignsketches

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.brimetor.ecosystem.di.EcosystemDependencyFactory
import com.bumptech.glide.Glide
import com.example.feature_stories.data.di.TutorialDependencyFactory
import com.example.shared_data.project.di.ProjectDependencyFactory
import com.example.shared_domain.entity.LayerUi
import com.example.shared_domain.entity.ProjectUi
import com.example.shared_utils.FileGenerator
import com.squareup.picasso.PicassoProvider
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

// What the tests and the start command (RunApp) share: starting the app as the launcher does,
// letting it run, finding and tapping what it shows, and reading what it logged and stored.

/**
 * Robolectric keeps static state from one test to the next, as one long-lived process would; this
 * rule starts each test as a new process: the app's process-wide holders and the stand-ins' state
 * are emptied.
 */
class NewProcessRule : ExternalResource() {
    override fun before() {
        clear("com.brimetor.ecosystem.di.EcosystemDependencyFactory", "ecosystemRepository")
        clear("com.example.feature_rate_us.di.RateUsDependencyFactory", "rateUsPresenter")
        clear("com.example.shared_data.project.di.ProjectDependencyFactory", "realm")
        clear("com.eco.sadpurchase.MockPurchaseManager", "instance")
        clear("com.eco.sadmanager.SadManager", "internalContent")
        (field("com.eco.sadmanager.SadManager", "listeners").get(null) as MutableList<*>).clear()
        field("com.eco.sadmanager.SadManager", "adStatus").set(null, com.eco.sadmanager.support.SAdManagerStatus.AllElemets)
        (field("io.realm.RealmStore", "STORES").get(null) as MutableMap<*, *>).clear()
        field("com.example.feature_stories.data.local.StoryLocalDataSource", "listOfStory").set(null, mutableListOf<Any>())
        (field("androidx.core.content.FileProvider", "sCache").get(null) as MutableMap<*, *>).clear()
        clear("com.squareup.picasso.Picasso", "singleton")
        Glide.tearDown()
    }

    /** The test's activities end with it, so no work of theirs runs on into the next test. */
    override fun after() {
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
    }

    private fun field(className: String, name: String) =
        Class.forName(className).getDeclaredField(name).apply { isAccessible = true }

    private fun clear(className: String, name: String) {
        val holder = Class.forName(className)
        val instance = runCatching { holder.getDeclaredField("INSTANCE").get(null) }.getOrNull()
        field(className, name).set(instance, null)
    }
}

val app get() = RuntimeEnvironment.getApplication()

fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)

fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

fun launchApp(intent: Intent = launcherIntent()): ActivityController<SingleActivity> {
    // On a phone the manifest's providers start with the app; Robolectric leaves Picasso's out.
    Robolectric.setupContentProvider(PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
    return Robolectric.buildActivity(SingleActivity::class.java, intent).setup().also { launched += it }
}

private val launched = mutableListOf<ActivityController<SingleActivity>>()

/** The activity the test launched last, to pause and resume it as the user leaving and coming back. */
fun lastLaunched() = launched.last()

/**
 * Starts the app from the launcher with the stories server running, on the splash. [paid] makes
 * the user paid; with [tutorialsSeen] the stories and editor tutorials were shown before.
 */
fun startApp(paid: Boolean = false, tutorialsSeen: Boolean = true): SingleActivity {
    StoriesServer.url
    if (paid) ecosystem().setSubscriptionPurchased(true)
    if (tutorialsSeen) {
        TutorialDependencyFactory().provideStoriesTutorialRepository(app).setTutorialHasAlreadyShown()
        prefs("feature-tutorial").edit().putBoolean("KEY_TUTORIAL", true).commit()
    }
    return launchApp().get().also { runFor(200) }
}

/** Starts the app and goes on to projects by the splash's own call (a paid user's splash has gone on already). */
fun startOnProjects(paid: Boolean = false, tutorialsSeen: Boolean = true) = startApp(paid, tutorialsSeen).apply {
    if (currentDestination() == R.id.splashFragment) goToProjectsScreen()
    runFor(300)
}

fun ecosystem() = EcosystemDependencyFactory.provideEcosystemRepository(app)

fun projects() = ProjectDependencyFactory.provideProjectRepository(app)

/** A stored project on [model] (female, wedding, podium, male, kid) with a preview file, as the editor leaves it. */
fun storeProject(name: String = "Look", model: Int = 0, layers: List<LayerUi> = listOf()): ProjectUi {
    val preview = FileGenerator().getFilePathFromBitmap(Bitmap.createBitmap(8, 16, Bitmap.Config.ARGB_8888), app)
    val path = listOf("female", "wedding", "podium", "male", "kid")[model]
    val project = ProjectUi(name, preview, layers.toMutableList(), "id-$name", model, "file:///android_asset/$path/$path.png")
    projects().saveProject(project) {}
    shadowOf(Looper.getMainLooper()).idle()
    return project
}

/**
 * Lets the main thread run for [millis] of app time in steps; between steps background work
 * (network, disk) gets real time, all of it when [realTime].
 */
fun runFor(millis: Long, realTime: Boolean = false) {
    val step = 100L
    var elapsed = 0L
    while (elapsed < millis) {
        Thread.sleep(if (realTime) step else 5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
        elapsed += step
    }
}

/** Runs the app (at least one step) until [done] holds, failing after [millis] of real time. */
fun runUntil(millis: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    do {
        assertTrue("timed out", System.currentTimeMillis() < end)
        runFor(100)
    } while (!done())
}

fun SingleActivity.currentDestination(): Int? =
    findNavController(R.id.nav_host_fragment).currentDestination?.id

fun SingleActivity.backStack(): List<Int> = findNavController(R.id.nav_host_fragment).backStack
    .map { it.destination }.filterNot { it is NavGraph }.map { it.id }

/** The fragment on top of the navigation host (a dialog destination included). */
fun SingleActivity.topFragment(): Fragment =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

/** The app's shown windows: the activity's, then the dialogs' over it. */
fun windows(): List<View> = WindowManagerGlobal.getInstance().let { global ->
    global.viewRootNames.mapNotNull { global.getRootView(it) }.filter { it.isShown }
}

fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

/** The topmost view with [id] in the shown windows, a shown one before a hidden one. */
@Suppress("UNCHECKED_CAST")
fun <T : View> view(id: Int): T {
    val found = windows().flatMap { views(it) }.filter { it.id == id }
    return (found.lastOrNull { it.isShown } ?: found.last()) as T
}

/** The shown item at [position] of the list [list]. */
fun item(list: Int, position: Int): View =
    view<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView

/** What a finger on [view] reaches: the view or its nearest clickable parent. */
fun clickable(view: View): View =
    if (view.isClickable || view.isLongClickable || view.parent !is View) view else clickable(view.parent as View)

fun tap(view: View) {
    clickable(view).performClick()
    runFor(300)
}

fun tap(id: Int) = tap(view<View>(id))

/** Scrolls the list [list] to the item at [position] and taps it. */
fun tapItem(list: Int, position: Int) {
    view<RecyclerView>(list).scrollToPosition(position)
    runFor(100)
    tap(item(list, position))
}

/** The analytics events the app logged, each with its parameters, as the SDK stand-in writes them. */
fun analyticsEvents(): List<String> = ShadowLog.getLogsForTag("Analytics").map { it.msg }

/**
 * The stories stand-in server (stubs/stories-server), started once for the whole run on a free
 * port; the app is pointed at it through the "stories.url" setting.
 */
object StoriesServer {
    val url: String by lazy { start() }

    private fun start(): String {
        val java = ProcessHandle.current().info().command().get()
        val process = ProcessBuilder(
            java, "stubs/stories-server/StoriesServer.java",
            "--port", "0", "--keystore", "target/stories-server/keystore.jks"
        ).redirectError(ProcessBuilder.Redirect.INHERIT).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val output = process.inputStream.bufferedReader()
        val ready = generateSequence { output.readLine() }.first { it.contains("listening on") }
        Thread { output.forEachLine { println("[stories server] $it") } }.apply { isDaemon = true }.start()
        val url = ready.substringAfter("listening on ").trim()
        System.setProperty("stories.url", url)
        return url
    }
}

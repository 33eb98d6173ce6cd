package com.jalvenor.fashiondesignsketches

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import androidx.navigation.findNavController
import com.example.shared_data.project.di.ProjectDependencyFactory
import com.example.shared_domain.entity.ProjectUi
import com.example.shared_utils.FileGenerator
import com.squareup.picasso.PicassoProvider
import java.io.File
import java.time.Duration
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

// What the tests and the start command (RunApp) share: starting the app as the launcher does,
// letting it run, and reading what it logged.

/**
 * Robolectric keeps static state from one test to the next, as one long-lived process would; this
 * rule starts each test as a new process: the app's process-wide holders and the stand-ins' state
 * are emptied.
 */
class NewProcessRule : ExternalResource() {
    override fun before() {
        clear("com.brimetor.ecosystem.di.EcosystemDependencyFactory", "ecosystemRepository")
        clear("com.example.feature_rate_us.di.RateUsDependencyFactory", "rateUsPresenter")
        clear("com.eco.sadpurchase.MockPurchaseManager", "instance")
        clear("com.eco.sadmanager.SadManager", "internalContent")
        (field("com.eco.sadmanager.SadManager", "listeners").get(null) as MutableList<*>).clear()
        field("com.eco.sadmanager.SadManager", "adStatus").set(null, com.eco.sadmanager.support.SAdManagerStatus.AllElemets)
        (field("io.realm.RealmStore", "STORES").get(null) as MutableMap<*, *>).clear()
        field("com.example.feature_stories.data.local.StoryLocalDataSource", "listOfStory").set(null, mutableListOf<Any>())
        (field("androidx.core.content.FileProvider", "sCache").get(null) as MutableMap<*, *>).clear()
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

fun launcherIntent(): Intent {
    val context = RuntimeEnvironment.getApplication()
    return context.packageManager.getLaunchIntentForPackage(context.packageName)!!
}

fun launchApp(intent: Intent = launcherIntent()): ActivityController<SingleActivity> {
    // On a phone the manifest's providers start with the app; Robolectric leaves Picasso's out.
    val app = RuntimeEnvironment.getApplication()
    Robolectric.setupContentProvider(PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
    return Robolectric.buildActivity(SingleActivity::class.java, intent).setup().also { launched += it }
}

private val launched = mutableListOf<ActivityController<SingleActivity>>()

/** A stored project with a preview file, as the editor leaves it. */
fun storeProject(name: String = "Look"): ProjectUi {
    val app = RuntimeEnvironment.getApplication()
    val preview = FileGenerator().getFilePathFromBitmap(Bitmap.createBitmap(8, 16, Bitmap.Config.ARGB_8888), app)
    val project = ProjectUi(name = name, previewPath = preview, id = "id-$name")
    ProjectDependencyFactory.provideProjectRepository(app).saveProject(project) {}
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

fun SingleActivity.currentDestination(): Int? =
    findNavController(R.id.nav_host_fragment).currentDestination?.id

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

/** The keystore the server made must be the one the JVM trusts (surefire's argLine). */
fun storiesServerKeystore() = File("target/stories-server/keystore.jks")

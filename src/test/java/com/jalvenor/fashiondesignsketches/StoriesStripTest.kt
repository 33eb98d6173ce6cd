/*
 * Checks the stories strip on the projects screen under Robolectric: the login, the list load, the
 * avatars, and which story a tap opens. While the list loads, a java.util.logging handler captures
 * what is logged under the OkHttpClient logger name, to show that the stored token never appears
 * there. An unreachable address and local HttpServer instances that cut one route short are
 * swapped in through the stories.url system property. With each of them the strip must fall back
 * to its cached stories without an uncaught exception.
 */
package com.jalvenor.fashiondesignsketches

import android.view.View
import com.example.feature_stories.data.di.DataDependencyFactory
import com.example.feature_stories.data.di.LocalStoriesDi
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The stories strip on the projects screen, loaded from the stories server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class StoriesStripTest {
    @get:Rule
    val process = NewProcessRule()

    @Test
    fun theStripLogsInLoadsTheAuthorsAvatarsFromTheServerAndOpensTheTappedStory() {
        val httpLog = mutableListOf<String>()
        val okHttpLogger = Logger.getLogger(OkHttpClient::class.java.name)
        // Collects the message of every record published to that logger, from app start until the
        // token has been read.
        val collector = object : Handler() {
            override fun publish(record: LogRecord) { httpLog += record.message }
            override fun flush() = Unit
            override fun close() = Unit
        }
        okHttpLogger.addHandler(collector)
        val activity = startOnProjects()

        assertEquals("newest first", listOf("Noah", "Ava", "Leo", "Mia"), loadedStories())
        val token = prefs("Local stories preferences").getString("PREF_KEY_TOKEN", "")!!
        assertTrue(token.startsWith("tok-"))
        okHttpLogger.removeHandler(collector)
        assertTrue("a release build logs no token", httpLog.none { token in it })
        // Every avatar has loaded once no item's placeholder is shown.
        runUntil { (0 until 4).none { item(R.id.stories, it).findViewById<View>(R.id.placeholder).isShown } }

        tapItem(R.id.stories, 1)
        assertEquals(R.id.storiesDetailFragment, activity.currentDestination())
        // Position 1 is Ava's story, which is passed to the detail screen under the
        // KEY_STORIES_DETAIL_ID argument.
        assertEquals("story-3", activity.topFragment().requireArguments().getString("KEY_STORIES_DETAIL_ID"))
    }

    @Test
    fun aStoryTappedAfterTheServerListMovedTheCachedOnesOpensThatStory() {
        val local = LocalStoriesDi().provideStoriesLocalRepository(app)
        val stories = runBlocking {
            // An empty token with this device's id fetches the full server list directly.
            DataDependencyFactory().provideStoriesRepository("", local.getDeviceId()).requestListOfStories().body()!!.items
        }
        // The cache gets all but the last story, so the strip starts from a shorter list than the
        // server returns.
        local.insertOrUpdateStories(stories.dropLast(1))
        runFor(100)
        val activity = startOnProjects()

        // After loading, the strip shows the server's four stories, and position 1 must still open
        // story-3.
        assertEquals(listOf("Noah", "Ava", "Leo", "Mia"), loadedStories())
        tapItem(R.id.stories, 1)
        assertEquals("story-3", activity.topFragment().requireArguments().getString("KEY_STORIES_DETAIL_ID"))
    }

    /** A stories server at this machine that answers every call but drops the connection on [route]. */
    private fun serverDropping(route: String): HttpServer = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        // A path ending in the route is closed with no response, and every other path gets status
        // 200 and a token body. A length of 0 makes the JDK server stream the body until the
        // stream is closed.
        createContext("/") { exchange ->
            if (exchange.requestURI.path.endsWith("/$route")) exchange.close()
            else exchange.sendResponseHeaders(200, 0).also { exchange.responseBody.use { it.write("{\"token\":\"tok-1\"}".toByteArray()) } }
        }
        start()
    }

    @Test
    fun withTheServerDownOrDroppingTheStripShowsTheCachedStories() {
        startOnProjects()
        // The first start fills the cache that the later starts must fall back on.
        loadedStories()
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Records exceptions that escape any thread instead of ending the run; the old handler
        // comes back in finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val servers = listOf(serverDropping("auth"), serverDropping("stories"))
        try {
            // Port 1 over https has nothing listening, so that connection fails. The two local
            // servers accept the connection but drop either the auth call or the stories call.
            for (url in listOf("https://localhost:1/server/v2/") + servers.map { "http://localhost:${it.address.port}/v2/" }) {
                System.setProperty("stories.url", url)
                startOnProjects()
                runFor(1_000, realTime = true)
                assertEquals(url, listOf("Noah", "Ava", "Leo", "Mia"), loadedStories())
            }
            // Falling back must not have thrown on any thread.
            assertEquals(listOf<Throwable>(), crashes)
        } finally {
            // Points the client back at the test stories server, then stops both local servers.
            System.setProperty("stories.url", StoriesServer.url)
            Thread.setDefaultUncaughtExceptionHandler(handler)
            servers.forEach { it.stop(0) }
        }
    }
}

package com.jalvenor.fashiondesignsketches

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.eco.sadmanager.SadManager
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/**
 * The start command (README): under Robolectric, the Android host here, the app starts from the
 * launcher intent and runs as a phone would, in real time, for run.seconds; the steps in run.do,
 * if any, act as a user would; the log is printed as it goes, and a picture of the screen (every
 * window, dialogs included) is saved as target/run/screen.png.
 *
 * run.do is a list of steps separated by ";": wait:S, tap:X, longtap:X, type:X=text, back,
 * shot:NAME, placement:ID (the ads SDK stand-in shows the app's own content for placement ID) and
 * ad:ID (the stand-in shows its own full-screen content ID). X is a view id name or a shown
 * text, with #N for its Nth match (from 0). After each step an activity the app started for a
 * result (the billing checkout) runs and hands its result back, as the OS would; what the app
 * opened outside itself (a browser, a share sheet) is printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class RunApp {

    private val output = File("target/run").apply { mkdirs() }

    @Test
    fun run() {
        ShadowLog.stream = System.out
        if (System.getProperty("stories.url") == null) StoriesServer.url
        val activity = launchApp().get()
        runFor(System.getProperty("run.seconds", "12").toLong() * 1000, realTime = true)
        System.getProperty("run.do", "").split(";").map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            println("[run] $step")
            val (action, argument) = (step.split(":", limit = 2) + "").let { it[0] to it[1] }
            when (action) {
                "wait" -> runFor((argument.toDouble() * 1000).toLong(), realTime = true)
                "tap" -> clickable(find(argument)).performClick()
                "longtap" -> clickable(find(argument)).performLongClick()
                "type" -> (find(argument.substringBefore("=")) as EditText).setText(argument.substringAfter("="))
                "back" -> activity.onBackPressedDispatcher.onBackPressed()
                "shot" -> screenshot(File(output, "$argument.png"))
                "ad" -> SadManager.showContent(argument)
                "placement" -> SadManager.showInternalContent(argument)
                else -> error("unknown step: $step")
            }
            runFor(500, realTime = true)
            startedActivities(activity)
        }
        screenshot(File(output, "screen.png"))
    }

    /**
     * As the OS would: an activity of this app started for a result (the billing checkout) runs and
     * its result goes back; what the app opened outside itself is printed.
     */
    private fun startedActivities(activity: Activity) {
        while (true) {
            val started = shadowOf(activity).nextStartedActivityForResult ?: return
            val component = started.intent.component
            if (component == null || started.requestCode < 0) {
                println("[run] the app opened ${started.intent}")
                continue
            }
            val type = Class.forName(component.className).asSubclass(Activity::class.java)
            val other = Robolectric.buildActivity(type, started.intent).setup()
            val result = shadowOf(other.get())
            other.destroy()
            shadowOf(activity).receiveResult(started.intent, result.resultCode, result.resultIntent)
        }
    }

    private fun find(name: String): View {
        val key = name.substringBefore("#")
        val index = name.substringAfter("#", "0").toInt()
        val id = app.resources.getIdentifier(key, "id", app.packageName)
        val matches = windows().reversed().flatMap { root ->
            views(root).filter { it.isShown && (it.id == id && id != 0 || (it as? TextView)?.text?.toString().equals(key, ignoreCase = true)) }
        }
        return matches.getOrNull(index) ?: error("no shown view '$name'")
    }

    private fun screenshot(file: File) {
        val roots = windows()
        val width = roots.first().width
        val height = roots.first().height
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        roots.forEach { root ->
            val params = root.layoutParams as? WindowManager.LayoutParams
            if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val gravity = params?.gravity ?: Gravity.TOP
            val x = if (gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.CENTER_HORIZONTAL) (width - root.width) / 2f else 0f
            val y = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.CENTER_VERTICAL -> (height - root.height) / 2f
                Gravity.BOTTOM -> (height - root.height).toFloat()
                else -> 0f
            }
            canvas.save()
            canvas.translate(x, y)
            root.draw(canvas)
            canvas.restore()
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[run] screen saved to ${file.path}")
    }
}

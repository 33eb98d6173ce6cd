package com.jalvenor.fashiondesignsketches

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.brimetor.ecosystem.di.EcosystemDependencyFactory
import com.example.feature_edit_project.feature_brushes.presentation.BrushesFragment
import com.example.feature_edit_project.feature_canvas.CanvasFragment
import com.example.feature_edit_project.feature_main.presentation.MainFragment
import com.example.feature_stories.data.di.TutorialDependencyFactory
import com.example.shared_data.project.di.ProjectDependencyFactory
import com.example.shared_domain.entity.LayerUi
import com.example.shared_domain.entity.ProjectUi
import com.example.shared_utils.FileGenerator
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

// Helpers for the choice-model and editor tests (issues 4, 5 and 10), kept in one object so that
// their names meet no other test file's.
object Editor {
    val app get() = RuntimeEnvironment.getApplication()
    lateinit var controller: ActivityController<SingleActivity>
    val activity: SingleActivity get() = controller.get()

    /**
     * Screens of other issues (projects, offers, save, contest, rate us, stories) open as blank
     * stand-ins: these tests check only that the choice screen and the editor reach them.
     */
    class StandIns : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (listOf("androidx.", "com.example.feature_edit_project.", "com.example.feature_choice_model.")
                    .any { className.startsWith(it) }) super.instantiate(classLoader, className)
            else DialogFragment()
    }

    /** Starts the app as the launcher does and goes on to the projects screen. */
    fun start(paid: Boolean = false, tutorialSeen: Boolean = true): SingleActivity {
        app.getSharedPreferences("feature-tutorial", 0).edit().putBoolean("KEY_TUTORIAL", tutorialSeen).commit()
        TutorialDependencyFactory().provideStoriesTutorialRepository(app).setTutorialHasAlreadyShown()
        controller = launchApp()
        activity.supportFragmentManager.fragmentFactory = StandIns()
        if (paid) EcosystemDependencyFactory.provideEcosystemRepository(app).setSubscriptionPurchased(true)
        activity.goToProjectsScreen()
        runFor(100)
        return activity
    }

    fun until(millis: Long = 8000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            runFor(100, realTime = true)
        }
        runFor(200, realTime = true)
    }

    val projects get() = ProjectDependencyFactory.provideProjectRepository(app)

    fun preview() = FileGenerator().getFilePathFromBitmap(Bitmap.createBitmap(4, 8, Bitmap.Config.ARGB_8888), app)

    /** Stores a project as the choice screen does and opens it in the editor from projects. */
    fun openProject(model: Int = 0, layers: List<LayerUi> = listOf()): String {
        val path = listOf("female", "wedding", "podium", "male", "kid")[model]
        val project = ProjectUi("Look", preview(), layers.toMutableList(), "p$model", model, "file:///android_asset/$path/$path.png")
        projects.saveProject(project) {}
        runFor(100)
        activity.goToEditProjectFromProjects(project.id)
        until { activity.findViewById<ImageView?>(R.id.model)?.drawable != null }
        return project.id
    }

    fun <T : View> view(id: Int): T = activity.findViewById(id)

    fun click(id: Int) {
        view<View>(id).performClick()
        runFor(300, realTime = true)
    }

    fun clickItem(list: Int, position: Int) {
        view<RecyclerView>(list).scrollToPosition(position)
        runFor(300, realTime = true)
        view<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        runFor(300, realTime = true)
    }

    val editor get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.first { it is MainFragment } as MainFragment
    val canvas get() = editor.childFragmentManager.fragments.first { it is CanvasFragment } as CanvasFragment
    val brushes get() = editor.childFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.fragments.first() as BrushesFragment
    /** A view of the fragment on top of the editor's inner host (a dialog included). */
    fun <T : View> dialogView(id: Int): T =
        editor.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last().requireView().findViewById(id)

    val innerDestination get() = activity.findNavController(R.id.edit_project_nav_host).currentDestination?.id

    /** The layers the project holds, as the editor stores them when it pauses. */
    fun storedLayers(id: String): List<LayerUi> {
        controller.pause().resume()
        return projects.getProjectById(id).layers
    }

    fun bitmap(id: Int): Bitmap = (view<ImageView>(id).drawable as BitmapDrawable).bitmap

    fun paintedPixels(id: Int): Int {
        val b = bitmap(id)
        val pixels = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
        return pixels.count { it ushr 24 != 0 }
    }

    /** One finger on the model along [points] (view coordinates), or two fingers when each step is a pair. */
    fun touch(vararg points: FloatArray) {
        val model = view<View>(R.id.model)
        val time = SystemClock.uptimeMillis()
        fun event(action: Int, p: FloatArray): MotionEvent {
            val count = p.size / 2
            val ids = Array(count) { MotionEvent.PointerProperties().apply { id = it } }
            val coords = Array(count) { MotionEvent.PointerCoords().apply { x = p[2 * it]; y = p[2 * it + 1] } }
            return MotionEvent.obtain(time, time, action, count, ids, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        }
        val first = points.first()
        model.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, first.copyOf(2)))
        if (first.size == 4) model.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl 8), first))
        points.drop(1).forEach { model.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, it)) }
        val last = points.last()
        if (last.size == 4) model.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP or (1 shl 8), last))
        model.dispatchTouchEvent(event(MotionEvent.ACTION_UP, last.copyOf(2)))
        runFor(300, realTime = true)
    }

    /** A horizontal stroke across the middle of the model. */
    fun stroke() {
        val model = view<View>(R.id.model)
        val y = model.height / 2f
        touch(*(-4..4).map { floatArrayOf(model.width / 2f + it * 10, y) }.toTypedArray())
    }
}

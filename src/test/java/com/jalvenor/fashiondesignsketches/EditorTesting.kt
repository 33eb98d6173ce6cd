package com.jalvenor.fashiondesignsketches

import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.navigation.findNavController
import com.example.feature_edit_project.feature_brushes.presentation.BrushesFragment
import com.example.feature_edit_project.feature_canvas.CanvasFragment
import com.example.feature_edit_project.feature_main.presentation.MainFragment
import com.example.shared_domain.entity.LayerUi

// What the choice-model and editor tests share: a project opened in the editor, its inner screens,
// what it drew and stored, and touches on the model.

/** Stores a project on [model] as the choice screen does and opens it in the editor from projects. */
fun openProject(model: Int = 0, layers: List<LayerUi> = listOf()): String {
    val project = storeProject("Look $model", model, layers)
    val activity = lastLaunched().get()
    activity.goToEditProjectFromProjects(project.id)
    awaitModel()
    return project.id
}

/** Runs the app until the editor shows its model, which loads on its own threads, as a user waits for it. */
fun awaitModel() = runUntil { lastLaunched().get().findViewById<ImageView?>(R.id.model)?.drawable != null }

val editor get() = lastLaunched().get().topFragment() as MainFragment
val canvas get() = editor.childFragmentManager.fragments.first { it is CanvasFragment } as CanvasFragment
val brushes get() = editor.childFragmentManager.primaryNavigationFragment!!
    .childFragmentManager.fragments.first() as BrushesFragment

val innerDestination get() = lastLaunched().get().findNavController(R.id.edit_project_nav_host).currentDestination?.id

/** The layers the project holds, as the editor stores them when it pauses. */
fun storedLayers(id: String): List<LayerUi> {
    lastLaunched().pause().resume()
    return projects().getProjectById(id).layers
}

fun paintedPixels(id: Int): Int {
    val b = (view<ImageView>(id).drawable as BitmapDrawable).bitmap
    val pixels = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
    return pixels.count { it ushr 24 != 0 }
}

/**
 * One finger on the model along [points] (view coordinates), or two fingers when a step is a pair;
 * a pair after a single point is the second finger landing.
 */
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
    if (first.size == 4) model.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), first))
    points.drop(1).forEachIndexed { i, p ->
        val landing = p.size > points[i].size
        model.dispatchTouchEvent(event(if (landing) MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT) else MotionEvent.ACTION_MOVE, p))
    }
    val last = points.last()
    if (last.size == 4) model.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), last))
    model.dispatchTouchEvent(event(MotionEvent.ACTION_UP, last.copyOf(2)))
    runFor(300, realTime = true)
}

/** A horizontal stroke across the middle of the model. */
fun stroke() {
    val model = view<View>(R.id.model)
    val y = model.height / 2f
    touch(*(-4..4).map { floatArrayOf(model.width / 2f + it * 10, y) }.toTypedArray())
}

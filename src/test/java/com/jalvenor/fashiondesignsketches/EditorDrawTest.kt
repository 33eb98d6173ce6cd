/*
 * Checks the model-choice screen and drawing in the editor. The tests run on Robolectric's native
 * graphics at a fixed 360 by 720 dp, extra-high density screen, so view sizes and pixel reads are
 * real. The choice tests go from projects to a pager of five models: the shown one becomes a
 * project, while an unpaid user's models 1 and 4 lead to the offer. The editor tests draw strokes,
 * switch brushes and colours, and pan or zoom with synthetic touches. The model's image matrix is
 * read through values and compared with the drawn and clothes layers, which must move with it.
 */
package com.jalvenor.fashiondesignsketches

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.example.shared_domain.entity.BrushUi
import com.example.shared_domain.entity.CheckedPositionUi
import com.example.shared_domain.entity.LayerUi
import com.example.shared_domain.entity.VectorUi
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The choice-model screen, and drawing, erasing, brushes, pan and zoom in the editor. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class EditorDrawTest {
    @get:Rule
    val process = NewProcessRule()

    private fun openChoice(paid: Boolean = false) = startOnProjects(paid).apply {
        goToChooseScreen()
        runFor(300)
    }

    /**
     * Gives the nine entries of the view's image matrix, indexed with constants such as
     * Matrix.MSCALE_X and MTRANS_X.
     */
    private fun values(id: Int) = FloatArray(9).also { view<ImageView>(id).imageMatrix.getValues(it) }

    @Test
    fun aFreeModelTappedInThePagerBecomesAProjectOpenInTheEditor() {
        val activity = openChoice()
        val pager = view<ViewPager>(R.id.view_pager)
        assertEquals(5, pager.adapter!!.count)

        // The pager's current page is the child whose left edge equals the pager's scroll offset.
        pager.children.first { it.left == pager.scrollX }.findViewById<View>(R.id.preview).performClick()
        awaitModel()

        val project = projects().getProjectById(projects().getListOfProjects().single().id)
        assertEquals("file:///android_asset/female/female.png", project.modelPath)
        assertEquals(activity.getString(R.string.model_hint), project.name)
        assertTrue(File(project.previewPath.substring(7)).exists())
        activity.onBackPressedDispatcher.onBackPressed()
        runFor(300)
        assertEquals(R.id.projectsFragment, activity.currentDestination())
    }

    @Test
    fun lockedModelsGoToTheOfferAndBackReturnsToProjects() {
        val activity = openChoice()
        // For an unpaid user each locked model opens the offer, and goToBack returns to the choice
        // screen without creating a project.
        listOf(1, 4).forEach { model ->
            view<ViewPager>(R.id.view_pager).currentItem = model
            tap(R.id.choose_model)
            assertEquals(R.id.offerFragment, activity.currentDestination())
            activity.goToBack()
            runFor(300)
        }
        assertTrue(projects().getListOfProjects().isEmpty())
        tap(R.id.back)
        assertEquals(R.id.projectsFragment, activity.currentDestination())
    }

    @Test
    fun aPaidUsersWeddingModelIsComposedOnItsBackground() {
        val activity = openChoice(paid = true)
        view<ViewPager>(R.id.view_pager).currentItem = 1
        tap(R.id.choose_model)
        runUntil { activity.currentDestination() == R.id.editProjectFragment }

        val preview = File(projects().getListOfProjects().single().previewUri.substring(7)).inputStream().use { BitmapFactory.decodeStream(it) }
        // The corner pixel of the stored preview must be the wedding background colour, so the
        // model is drawn over a filled background.
        assertEquals(Color.parseColor("#EDE7F6"), preview.getPixel(0, 0))
        runUntil { view<View>(R.id.background).visibility == View.VISIBLE }
    }

    @Test
    fun theEditorCentresTheModelDrawsStoredLayersAndFillsTheColours() {
        startOnProjects()
        // Five short horizontal strokes at y 1000: the first runs from x 400 to 440 and the last
        // from 560 to 600.
        val vectors = (0..4).map { VectorUi(400f + 40 * it, 1000f, 440f + 40 * it, 1000f) }
        openProject(3, listOf(LayerUi("", vectors, BrushUi("file:///android_asset/paint/marker_active.png", 255, Color.RED, 30), CheckedPositionUi())))
        runFor(500, realTime = true)

        val model = view<ImageView>(R.id.model)
        assertEquals(2048, model.drawable.intrinsicHeight)
        val values = values(R.id.model)
        // The model, 2048 px tall and 1024 wide, is fitted to the view's height and centred. For a
        // view 1000 px tall the scale is about 0.488, so the image is about 500 px wide, and in a
        // 720 px wide view the x offset is (720 - 500) / 2 = 110.
        assertEquals(model.height / 2048f, values[Matrix.MSCALE_X], 0.001f)
        assertEquals((model.width - 1024 * values[Matrix.MSCALE_X]) / 2, values[Matrix.MTRANS_X], 0.5f)
        // The drawn and clothes layers carry the same matrix as the model, so strokes and clothes
        // stay on it.
        listOf(R.id.drawn, R.id.clothes).forEach { assertTrue(values.contentEquals(values(it))) }
        assertTrue(paintedPixels(R.id.drawn) > 0)
        assertEquals(7, view<RecyclerView>(R.id.colors).adapter!!.itemCount)
    }

    @Test
    fun aStrokeInDrawModeBecomesALayerUntilDrawModeEnds() {
        startOnProjects()
        val id = openProject()
        tap(R.id.paint)
        assertTrue(canvas.getDraw())
        val sheet = BottomSheetBehavior.from(view<View>(R.id.brush_bottom_sheet))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)

        stroke()
        val layer = storedLayers(id).single()
        assertEquals("", layer.imagePath)
        assertTrue(layer.listOfVectors.size > 3)
        // As the untouched sliders show: alpha 125 and width 40 + 1.
        assertEquals(BrushUi("file:///android_asset/paint/marker_active.png", 125, Color.parseColor("#FF3944"), 41), layer.brush)
        assertTrue(paintedPixels(R.id.drawn) > 0)

        // Tapping paint again ends draw mode, and a stroke after that adds no layer.
        tap(R.id.paint)
        assertFalse(canvas.getDraw())
        stroke()
        assertEquals(1, storedLayers(id).size)

        tap(R.id.paint)
        // Hiding the brush sheet also ends draw mode, here after paint was turned on again;
        // background work gets real time between steps.
        sheet.state = BottomSheetBehavior.STATE_HIDDEN
        runFor(1000, realTime = true)
        assertFalse(canvas.getDraw())
    }

    @Test
    fun theEraserErasesDrawnStrokes() {
        startOnProjects(paid = true)
        openProject()
        tap(R.id.paint)
        stroke()
        assertTrue(paintedPixels(R.id.drawn) > 0)

        // Position 5 of the brush list is the eraser, and at width 80 its stroke clears every
        // drawn pixel.
        tapItem(R.id.list_of_brushes, 5)
        assertEquals("file:///android_asset/paint/eraser_active.png", brushes.getActualBrush()!!.fileName)
        view<SeekBar>(R.id.brush_width).progress = 80
        stroke()
        assertEquals(0, paintedPixels(R.id.drawn))
    }

    @Test
    fun brushesColoursAndSlidersMakeTheBrushAndLockedBrushesGoToTheOffer() {
        val activity = startOnProjects()
        openProject()
        val list = view<RecyclerView>(R.id.list_of_brushes)
        assertEquals(9, list.adapter!!.itemCount)
        tapItem(R.id.colors, 3)
        tap(R.id.paint)
        tapItem(R.id.list_of_brushes, 2)
        view<SeekBar>(R.id.brush_width).progress = 60
        view<SeekBar>(R.id.brush_alpha).progress = 100
        val brush = brushes.getActualBrush()!!
        // Width is the slider's progress plus one (60 gives 61) and alpha is the progress itself.
        // The colour is the same as in the stroke test, where no colour was tapped.
        assertEquals(BrushUi("file:///android_asset/paint/brush_active.png", 100, Color.parseColor("#FF3944"), 61), brush)

        // Once the colours are toggled, the tap at position 3 changes the colour of the brush
        // object fetched above, in place.
        tap(R.id.toggle_color_visibility)
        tapItem(R.id.colors, 3)
        assertEquals(Color.parseColor("#44D3FF"), brush.color)
        val lightness = view<SeekBar>(R.id.brush_color)
        // A down and an up at 80% of the lightness bar set its progress. The colour keeps the hue
        // and saturation of #44D3FF with lightness (100 - progress) / 100, so a progress of 80
        // gives 0.2.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val time = SystemClock.uptimeMillis()
            lightness.dispatchTouchEvent(MotionEvent.obtain(time, time, it, lightness.width * 0.8f, lightness.height / 2f, 0))
        }
        val hsl = FloatArray(3).also { ColorUtils.colorToHSL(Color.parseColor("#44D3FF"), it) }
        hsl[2] = (100 - lightness.progress) / 100f
        assertTrue(lightness.progress > 60)
        assertEquals(ColorUtils.HSLToColor(hsl), brush.color)

        // Of the first four brushes only position 3 shows a lock; tapping it opens the offer and
        // leaves the brush as it was.
        val locks = (0..3).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.lock).isShown }
        assertEquals(listOf(false, false, false, true), locks)
        tapItem(R.id.list_of_brushes, 3)
        assertEquals(R.id.offerFragment, activity.currentDestination())
        assertEquals("file:///android_asset/paint/brush_active.png", brush.fileName)
    }

    @Test
    fun oneFingerPansAndTwoZoomWithinTheLimits() {
        startOnProjects()
        openProject()
        val model = view<View>(R.id.model)
        val (x, y) = model.width / 2f to model.height / 2f
        val before = values(R.id.model)

        // One finger moving 30 right and 40 down in two steps shifts the matrix by that same
        // distance.
        touch(floatArrayOf(x, y), floatArrayOf(x + 15, y + 20), floatArrayOf(x + 30, y + 40))
        val panned = values(R.id.model)
        assertEquals(before[Matrix.MTRANS_X] + 30, panned[Matrix.MTRANS_X], 0.5f)
        assertEquals(before[Matrix.MTRANS_Y] + 40, panned[Matrix.MTRANS_Y], 0.5f)

        // Two fingers 200 apart spreading to 300 scale the model by 300 / 200 = 1.5, and both
        // layers follow.
        touch(floatArrayOf(x, y, x + 200, y), floatArrayOf(x, y, x + 300, y))
        val zoomed = values(R.id.model)
        assertEquals(before[Matrix.MSCALE_X] * 1.5f, zoomed[Matrix.MSCALE_X], 0.01f)
        listOf(R.id.drawn, R.id.clothes).forEach { assertTrue(zoomed.contentEquals(values(it))) }

        // Below a scale of 0.35 the model keeps its last accepted matrix.
        touch(floatArrayOf(x, y, x + 300, y), floatArrayOf(x, y, x + 30, y))
        // The pinch from 300 to 30 apart asks for a tenth of the zoomed scale, so the zoomed scale
        // stays.
        assertEquals(zoomed[Matrix.MSCALE_X], values(R.id.model)[Matrix.MSCALE_X], 0.001f)
    }

    @Test
    fun aSecondFingerAfterAPanKeepsItOnceAndOneLandingBesideTheFirstZoomsNothing() {
        startOnProjects()
        openProject()
        val model = view<View>(R.id.model)
        val (x, y) = model.width / 2f to model.height / 2f
        val before = values(R.id.model)

        // The second finger lands 200 px right of the moved first finger, and both hold still for
        // two events. The pan is applied once, and the two-finger events do not move it again.
        val both = floatArrayOf(x + 30, y + 40, x + 230, y + 40)
        touch(floatArrayOf(x, y), floatArrayOf(x + 30, y + 40), both, both)
        val panned = values(R.id.model)
        assertEquals(before[Matrix.MTRANS_X] + 30, panned[Matrix.MTRANS_X], 0.5f)
        assertEquals(before[Matrix.MTRANS_Y] + 40, panned[Matrix.MTRANS_Y], 0.5f)

        // Fingers landing 5 apart and spreading to 60 would ask for twelve times the scale; the
        // scale stays as it was.
        touch(floatArrayOf(x, y, x + 5, y), floatArrayOf(x, y, x + 60, y))
        assertEquals(panned[Matrix.MSCALE_X], values(R.id.model)[Matrix.MSCALE_X], 0.001f)
    }

    @Test
    fun aTouchOnTheModelBeforeItHasLoadedLeavesItToBeCentred() {
        val activity = startOnProjects()
        activity.goToEditProjectFromProjects(storeProject().id)
        // Runs the pending navigation at once, so the editor's views exist while the model has no
        // image yet.
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.executePendingTransactions()
        assertNull(view<ImageView>(R.id.model).drawable)

        // A drag before the image loads must not fix the matrix: once it loads, the model is still
        // fitted to its height.
        touch(floatArrayOf(100f, 100f), floatArrayOf(130f, 140f))
        awaitModel()
        runFor(300)
        assertEquals(view<View>(R.id.model).height / 2048f, values(R.id.model)[Matrix.MSCALE_X], 0.001f)
    }
}

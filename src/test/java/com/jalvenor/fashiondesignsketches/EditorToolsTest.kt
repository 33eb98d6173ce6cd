package com.jalvenor.fashiondesignsketches

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.feature_edit_project.feature_brushes.presentation.adapter.ColorAdapter
import com.example.shared_domain.entity.CheckedPositionUi
import com.jalvenor.fashiondesignsketches.Editor.activity
import com.jalvenor.fashiondesignsketches.Editor.brushes
import com.jalvenor.fashiondesignsketches.Editor.click
import com.jalvenor.fashiondesignsketches.Editor.clickItem
import com.jalvenor.fashiondesignsketches.Editor.dialogView
import com.jalvenor.fashiondesignsketches.Editor.innerDestination
import com.jalvenor.fashiondesignsketches.Editor.openProject
import com.jalvenor.fashiondesignsketches.Editor.paintedPixels
import com.jalvenor.fashiondesignsketches.Editor.start
import com.jalvenor.fashiondesignsketches.Editor.storedLayers
import com.jalvenor.fashiondesignsketches.Editor.stroke
import com.jalvenor.fashiondesignsketches.Editor.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Issue 10: clothes, palettes, undo, redo and clear, the tutorial, premium and ads in the editor. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class EditorToolsTest {
    @get:Rule
    val process = NewProcessRule()

    private fun images(id: String) = storedLayers(id).map { it.imagePath.substringAfterLast("/") }

    private fun holder(list: Int, position: Int) = view<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun clothesGoOnAndOffOneAtATimePerTypeWithTheirSizes() {
        start()
        val id = openProject()
        assertEquals(3, view<RecyclerView>(R.id.clothe_type).adapter!!.itemCount)
        assertEquals("Tops", holder(R.id.clothe_type, 1).findViewById<TextView>(R.id.title_type).text)
        assertEquals(4, view<RecyclerView>(R.id.clothes_item).adapter!!.itemCount)

        clickItem(R.id.clothes_item, 0)
        assertEquals(listOf("top_1.png"), images(id))
        assertTrue(paintedPixels(R.id.clothes) > 0)
        clickItem(R.id.clothes_item, 2)
        assertEquals(listOf("top_3.png"), images(id))
        clickItem(R.id.clothes_item, 2)
        assertEquals(listOf<String>(), images(id))

        clickItem(R.id.clothes_item, 1)
        val sizes = holder(R.id.clothes_item, 1).findViewById<RecyclerView>(R.id.clothes_size)
        assertEquals(2, sizes.adapter!!.itemCount)
        sizes.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        runFor(300, realTime = true)
        assertEquals(CheckedPositionUi(0, 1, 1), storedLayers(id).single().checkedPosition)

        clickItem(R.id.clothe_type, 2)
        assertEquals(3, view<RecyclerView>(R.id.clothes_item).adapter!!.itemCount)
        clickItem(R.id.clothes_item, 0)
        assertEquals(listOf("top_2_long.png", "bottom_1.png"), images(id))
        clickItem(R.id.clothes_item, 2)
        assertEquals(R.id.offerFragment, activity.currentDestination())
        assertEquals(2, images(id).size)
    }

    @Test
    fun aFreePaletteReplacesTheColoursAndALockedOneGoesToTheOffer() {
        start()
        openProject(3)
        click(R.id.paint)
        click(R.id.pallets)
        assertEquals(R.id.palettesFragment, innerDestination)
        val palettes = dialogView<RecyclerView>(R.id.palettes)
        assertEquals(4, palettes.adapter!!.itemCount)
        palettes.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        runFor(300, realTime = true)
        assertEquals(R.id.brushesFragment, innerDestination)
        val navy = listOf("#0B1F3A", "#1F3B63", "#3E5C84", "#8AA1BD", "#D6DEE8", "#FFFFFF", "#000000")
        assertEquals(navy, (view<RecyclerView>(R.id.colors).adapter as ColorAdapter).currentList.map { it.color })
        assertEquals(Color.parseColor("#0B1F3A"), brushes.getActualBrush()!!.color)

        click(R.id.pallets)
        runFor(300)
        assertTrue(dialogView<RecyclerView>(R.id.palettes).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.check).isShown)
        dialogView<View>(R.id.cross).performClick()
        runFor(300)
        assertEquals(R.id.brushesFragment, innerDestination)
        click(R.id.pallets)
        dialogView<RecyclerView>(R.id.palettes).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        runFor(300)
        assertEquals(R.id.offerFragment, activity.currentDestination())
    }

    @Test
    fun undoAndRedoTakeOffAndBringBackTheSameLayerAndClearEmptiesTheProject() {
        start()
        val id = openProject()
        clickItem(R.id.clothes_item, 0)
        click(R.id.paint)
        stroke()
        val layers = storedLayers(id)
        assertEquals(listOf(1f, 0.3f), listOf(view<View>(R.id.back_layer).alpha, view<View>(R.id.forward_layer).alpha))

        click(R.id.back_layer)
        assertEquals(layers.take(1), storedLayers(id))
        assertEquals(1f, view<View>(R.id.forward_layer).alpha)
        click(R.id.forward_layer)
        assertEquals(layers, storedLayers(id))

        click(R.id.paint)
        clickItem(R.id.clothe_type, 0)
        assertEquals(0, storedLayers(id).size)
        assertEquals(0, paintedPixels(R.id.drawn) + paintedPixels(R.id.clothes))
        assertEquals(listOf(0.3f, 0.3f), listOf(view<View>(R.id.back_layer).alpha, holder(R.id.clothe_type, 0).findViewById<View>(R.id.icon).alpha))
    }

    @Test
    fun theTutorialShowsOnTheFirstOpeningOnlyAndATapClosesIt() {
        start(tutorialSeen = false)
        openProject()
        assertEquals(R.id.tutorialFragment, innerDestination)
        runFor(1600)
        assertTrue(dialogView<View>(R.id.animation).isShown)
        (dialogView<View>(R.id.animation).parent as View).performClick()
        runFor(300)
        assertEquals(R.id.brushesFragment, innerDestination)

        activity.onBackPressedDispatcher.onBackPressed()
        openProject()
        assertEquals(R.id.brushesFragment, innerDestination)
    }

    @Test
    fun anUnpaidUserSeesTheBannerAndPremiumWhichGoesToTheOfferAndAPaidOneNeither() {
        start()
        openProject()
        assertTrue(view<View>(R.id.container_for_banner).isShown && view<View>(R.id.premium).isShown)
        click(R.id.premium)
        assertEquals(R.id.offerFragment, activity.currentDestination())

        start(paid = true)
        openProject()
        assertEquals(listOf(View.GONE, View.INVISIBLE), listOf(view<View>(R.id.container_for_banner).visibility, view<View>(R.id.premium).visibility))
    }
}

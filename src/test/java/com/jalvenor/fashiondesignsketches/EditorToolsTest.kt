/*
 * Drives the editor under Robolectric with native graphics on a 360x720dp xhdpi screen. Each test
 * starts on the projects screen, opens a project it has just stored through openProject, and then
 * taps the clothes, palette, layer and toolbar views. Results are checked in four ways: the layers
 * the project stores, read through storedLayers, which pauses and resumes the activity so the
 * editor writes them; counts of non-transparent pixels in the clothes and drawn views; view alpha
 * and visibility; and the outer or inner navigation destination.
 */
package com.jalvenor.fashiondesignsketches

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.feature_edit_project.feature_brushes.presentation.adapter.ColorAdapter
import com.example.shared_domain.entity.CheckedPositionUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Clothes, palettes, undo, redo and clear, the tutorial, premium and ads in the editor. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class EditorToolsTest {
    @get:Rule
    val process = NewProcessRule()

    /**
     * Keeps only the text after the last "/" of each image path, so ".../top_1.png" becomes
     * "top_1.png" and the assertions do not depend on where images are stored. Every call goes
     * through storedLayers, so it also pauses and resumes the activity.
     */
    private fun images(id: String) = storedLayers(id).map { it.imagePath.substringAfterLast("/") }

    /** The size at [position] in the open size panel of the second tops item. */
    private fun size(position: Int) = item(R.id.clothes_item, 1).findViewById<RecyclerView>(R.id.clothes_size)
        .findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun clothesGoOnAndOffOneAtATimePerTypeWithTheirSizes() {
        val activity = startOnProjects()
        // Opens model 0 with no layers, so every stored layer below comes from the taps in this
        // test.
        val id = openProject()
        assertEquals(3, view<RecyclerView>(R.id.clothe_type).adapter!!.itemCount)
        assertEquals("Tops", item(R.id.clothe_type, 1).findViewById<TextView>(R.id.title_type).text)
        // The item list shown on opening is the tops list, because tapping its item 0 stores
        // top_1.png.
        assertEquals(4, view<RecyclerView>(R.id.clothes_item).adapter!!.itemCount)

        tapItem(R.id.clothes_item, 0)
        assertEquals(listOf("top_1.png"), images(id))
        // The pixel count is taken only after this real-time wait, so the tapped image has time to
        // reach the clothes view.
        runFor(300, realTime = true)
        assertTrue(paintedPixels(R.id.clothes) > 0)
        // Tapping another item of the same type replaces the layer, and tapping the worn item
        // again removes it, leaving an empty list.
        tapItem(R.id.clothes_item, 2)
        assertEquals(listOf("top_3.png"), images(id))
        tapItem(R.id.clothes_item, 2)
        assertEquals(listOf<String>(), images(id))

        tapItem(R.id.clothes_item, 1)
        val sizes = item(R.id.clothes_item, 1).findViewById<RecyclerView>(R.id.clothes_size)
        assertEquals(2, sizes.adapter!!.itemCount)
        // Size position 1 of tops item 1 is the image top_2_long.png, which the assertion at 139
        // shows. The layer records that choice as CheckedPositionUi(0, 1, 1).
        tap(sizes.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(CheckedPositionUi(0, 1, 1), storedLayers(id).single().checkedPosition)

        tapItem(R.id.clothe_type, 2)
        assertEquals(3, view<RecyclerView>(R.id.clothes_item).adapter!!.itemCount)
        tapItem(R.id.clothes_item, 0)
        // A bottom is added after the top that is already worn, so the editor holds at most one
        // layer per type.
        assertEquals(listOf("top_2_long.png", "bottom_1.png"), images(id))
        tapItem(R.id.clothes_item, 2)
        assertEquals(R.id.offerFragment, activity.currentDestination())
        // Item 2 of the bottoms is locked: tapping it opens the offer, and the layer count stays
        // at 2.
        assertEquals(2, images(id).size)
    }

    @Test
    fun clothesTakenOffWhileTheirImageStillLoadsStayOff() {
        startOnProjects()
        val id = openProject()
        // Two clicks in a row, with no wait between them, put the item on and take it off before
        // its image can load. The one-second wait then shows that the late image neither returns
        // the layer nor paints the view.
        repeat(2) { clickable(item(R.id.clothes_item, 0)).performClick() }
        runFor(1000, realTime = true)
        assertEquals(listOf<String>(), images(id))
        assertEquals(0, paintedPixels(R.id.clothes))

        // Left while an image still loads, the editor takes no late image.
        clickable(item(R.id.clothes_item, 2)).performClick()
        lastLaunched().get().onBackPressedDispatcher.onBackPressed()
        // The click at 155 starts a load, and back is pressed before it ends. The wait gives the
        // load time to finish after the editor has been left.
        runFor(1000, realTime = true)
        assertEquals(R.id.projectsFragment, lastLaunched().get().currentDestination())
    }

    @Test
    fun aSizedAndASizeLessItemOfATypeTakeEachOthersPlace() {
        startOnProjects()
        val id = openProject()
        tapItem(R.id.clothes_item, 0)
        tapItem(R.id.clothes_item, 1)
        // Item 0 has no sizes and item 1 does; choosing size 1 of item 1 replaces item 0 in the
        // tops slot.
        tap(size(1))
        assertEquals(listOf("top_2_long.png"), images(id))
        tapItem(R.id.clothes_item, 0)
        // The swap works in the other direction too, so sized and size-less items of one type
        // share a single slot.
        assertEquals(listOf("top_1.png"), images(id))
    }

    @Test
    fun sizeAndItemTapsActOnTheItemsShown() {
        startOnProjects()
        val id = openProject()
        tapItem(R.id.clothes_item, 1)
        tapItem(R.id.clothe_type, 2)
        tapItem(R.id.clothes_item, 0)
        tapItem(R.id.clothe_type, 1)
        // Switching back to the tops shows item 1's size panel again, and the size tap acts on
        // that shown panel.
        tap(size(0))
        // The top stored by the size tap comes after the bottom that was stored before it.
        assertEquals(listOf("bottom_1.png", "top_2_short.png"), images(id))

        // Back from the background, the editor shows the tops again.
        tapItem(R.id.clothe_type, 2)
        // Pausing, stopping, restarting and resuming is the background round trip the comment
        // above describes.
        lastLaunched().pause().stop().restart().resume()
        runFor(300)
        tapItem(R.id.clothes_item, 0)
        // The new top replaces top_2_short, and the bottom keeps its place.
        assertEquals(listOf("bottom_1.png", "top_1.png"), images(id))
    }

    @Test
    fun aFreePaletteReplacesTheColoursAndALockedOneGoesToTheOffer() {
        val activity = startOnProjects()
        // Model 3 is opened; the other tests use the default model 0.
        openProject(3)
        tap(R.id.paint)
        tap(R.id.pallets)
        assertEquals(R.id.palettesFragment, innerDestination)
        assertEquals(4, view<RecyclerView>(R.id.palettes).adapter!!.itemCount)
        // Choosing free palette 1 returns to the brushes screen with that palette's seven colours.
        // The brush then takes the palette's first colour, which the next assertion checks.
        tapItem(R.id.palettes, 1)
        assertEquals(R.id.brushesFragment, innerDestination)
        val navy = listOf("#0B1F3A", "#1F3B63", "#3E5C84", "#8AA1BD", "#D6DEE8", "#FFFFFF", "#000000")
        assertEquals(navy, (view<RecyclerView>(R.id.colors).adapter as ColorAdapter).currentList.map { it.color })
        assertEquals(Color.parseColor("#0B1F3A"), brushes.getActualBrush()!!.color)

        tap(R.id.pallets)
        // Opening the palettes again shows the check mark on the chosen palette.
        assertTrue(item(R.id.palettes, 1).findViewById<View>(R.id.check).isShown)
        // The cross closes the palettes and returns to the brushes screen.
        tap(R.id.cross)
        assertEquals(R.id.brushesFragment, innerDestination)
        tap(R.id.pallets)
        // Palette 3 is locked, so picking it leads to the offer screen instead of changing the
        // colours.
        tapItem(R.id.palettes, 3)
        assertEquals(R.id.offerFragment, activity.currentDestination())
    }

    @Test
    fun undoAndRedoTakeOffAndBringBackTheSameLayerAndClearEmptiesTheProject() {
        startOnProjects()
        val id = openProject()
        tapItem(R.id.clothes_item, 0)
        tap(R.id.paint)
        stroke()
        // Taken after one clothes tap and one stroke, so the list holds the clothes layer followed
        // by the drawn layer.
        val layers = storedLayers(id)
        // Before any undo, the back button is at alpha 1 and the forward button is at 0.3.
        assertEquals(listOf(1f, 0.3f), listOf(view<View>(R.id.back_layer).alpha, view<View>(R.id.forward_layer).alpha))

        tap(R.id.back_layer)
        // Undo drops the last layer (the stroke), and the forward button goes to alpha 1.
        assertEquals(layers.take(1), storedLayers(id))
        assertEquals(1f, view<View>(R.id.forward_layer).alpha)
        tap(R.id.forward_layer)
        // Redo gives back a list equal to the one taken before the undo.
        assertEquals(layers, storedLayers(id))

        tap(R.id.paint)
        // Here item 0 of the clothe_type list empties the project.
        tapItem(R.id.clothe_type, 0)
        assertEquals(0, storedLayers(id).size)
        assertEquals(0, paintedPixels(R.id.drawn) + paintedPixels(R.id.clothes))
        // After the clear, both the back button and the clear icon are dimmed to 0.3, and neither
        // image view holds a painted pixel.
        assertEquals(listOf(0.3f, 0.3f), listOf(view<View>(R.id.back_layer).alpha, item(R.id.clothe_type, 0).findViewById<View>(R.id.icon).alpha))
    }

    @Test
    fun theTutorialShowsOnTheFirstOpeningOnlyAndATapClosesIt() {
        val activity = startOnProjects(tutorialsSeen = false)
        openProject()
        assertEquals(R.id.tutorialFragment, innerDestination)
        // The tutorial animation is shown only after this run of 1600 ms.
        runFor(1600)
        assertTrue(view<View>(R.id.animation).isShown)
        tap(R.id.animation)
        assertEquals(R.id.brushesFragment, innerDestination)

        activity.onBackPressedDispatcher.onBackPressed()
        // Opening a project again in the same test skips the tutorial.
        openProject()
        assertEquals(R.id.brushesFragment, innerDestination)
    }

    @Test
    fun anUnpaidUserSeesTheBannerAndPremiumWhichGoesToTheOfferAndAPaidOneNeither() {
        val activity = startOnProjects()
        openProject()
        assertTrue(view<View>(R.id.container_for_banner).isShown && view<View>(R.id.premium).isShown)
        tap(R.id.premium)
        assertEquals(R.id.offerFragment, activity.currentDestination())

        // A second start, as a paid user.
        startOnProjects(paid = true)
        openProject()
        // The two views are hidden in different ways: the banner container is GONE and the premium
        // button is INVISIBLE.
        assertEquals(listOf(View.GONE, View.INVISIBLE), listOf(view<View>(R.id.container_for_banner).visibility, view<View>(R.id.premium).visibility))
    }
}

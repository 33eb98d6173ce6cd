/*
 * Holds the brush tool's state and drives a passive BrushesView. It loads brush previews from
 * BrushesRepository, tracks which brush is active, and keeps the color, width and alpha of the
 * current BrushUi. Each change is pushed back to the view as a fresh list copy. Callers attach the
 * view and then call onViewStarted, so the preview list exists before any click or color handler
 * indexes into it. After detaching, handlers still change state but reach no UI. Locked brushes go
 * to an offer screen with an analytics event instead of becoming active.
 */
package com.example.feature_edit_project.feature_brushes.presentation

import android.content.res.AssetManager
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.example.feature_edit_project.feature_brushes.data.BrushesRepository
import com.example.feature_edit_project.feature_brushes.domain.BrushPreviewUi
import com.example.shared_domain.entity.BrushUi
import com.brimetor.ecosystem.data.EcosystemRepository

class BrushesPresenter(
    private val ecosystem: EcosystemRepository,
    private val brushesRepository: BrushesRepository,
) {
    /**
     * Nullable so that calls made between onViewDetached and the next attach are skipped through
     * safe calls.
     */
    private var view: BrushesView? = null
    /**
     * The presenter changes this list in place; each push to the view sends toList(), so the
     * adapter gets a separate snapshot to diff against.
     */
    private var listOfBrushPreviews: MutableList<BrushPreviewUi> = mutableListOf()
    private var isListOfColorVisible = true
    /**
     * Base color for the lightness slider; onBrushColorChanged always recomputes from this hex, so
     * slider moves replace each other rather than compound.
     */
    private var selectedColorHex = "#34C40A"

    /**
     * Brush read by the drawing side; the handlers below change its fields in place, and fileName
     * becomes the first preview's active path once the list loads.
     */
    var brush: BrushUi = BrushUi(
        fileName = "file:///android_asset/paint/marker_active.png",
        alpha = 255,
        color = Color.parseColor(selectedColorHex),
        width = 2,
    )

    fun onViewAttached(view: BrushesView) {
        this.view = view
    }

    fun onViewStarted(assetManager: AssetManager) {
        loadListOfBrushes(assetManager)
    }

    fun onViewDetached() {
        this.view = null
    }

    private fun loadListOfBrushes(assetManager: AssetManager) {
        // Lock badges appear whenever the product is not purchased.
        val showLock = !ecosystem.isProductPurchased()

        // The first entry starts active; set(0, ...) throws if the repository returns an empty
        // list.
        listOfBrushPreviews = brushesRepository.getListOfBrushes(
            assetManager = assetManager,
            isLockVisible = showLock,
            color = brush.color,
        ).toMutableList()
            .apply { set(0, get(0).copy(isBrushActive = true)) }

        brush.fileName = listOfBrushPreviews[0].pathActive

        view?.setListOfBrushes(listOfBrushPreviews.toList())
    }

    /**
     * Clears every active flag and then sets only the clicked one, so exactly one preview is
     * active; position must lie within the loaded list.
     */
    fun onItemBrushClicked(position: Int) {
        for (i in listOfBrushPreviews.indices) {
            listOfBrushPreviews[i] = listOfBrushPreviews[i].copy(isBrushActive = false)
        }
        listOfBrushPreviews[position] = listOfBrushPreviews[position].copy(isBrushActive = true)

        view?.setListOfBrushes(listOfBrushPreviews.toList())
        view?.showBrushSettings()
        view?.hideBrushColorSettings()

        brush.fileName = listOfBrushPreviews[position].pathActive
    }

    fun onBrushWidthChanged(value: Int) {
        brush.width = value
    }

    fun onBrushAlphaChanged(value: Int) {
        brush.alpha = value
    }

    /**
     * Calls with fromUser false return without change. Lightness comes from the slider: progress 0
     * gives 1.0 (white), 100 gives 0.0 (black), and 30 gives 0.7, while hue and saturation stay
     * those of selectedColorHex.
     */
    fun onBrushColorChanged(progress: Int, fromUser: Boolean) {
        if (!fromUser) return

        val colorHex = Color.parseColor(selectedColorHex)
        val red = Color.red(colorHex)
        val green = Color.green(colorHex)
        val blue = Color.blue(colorHex)

        val hsl = FloatArray(3)
        ColorUtils.RGBToHSL(red, green, blue, hsl)

        hsl[2] = (100 - progress) / 100f
        val color = ColorUtils.HSLToColor(hsl)
        brush.color = color

        // Recoloring every preview makes BrushesDiffCallback return a color payload, so rows are
        // retinted without reloading their images.
        for (i in listOfBrushPreviews.indices) {
            listOfBrushPreviews[i] = listOfBrushPreviews[i].copy(color = color)
        }

        view?.setListOfBrushes(listOfBrushPreviews.toList())
        view?.setColorToToggleVisibilityColorsButton(color)
    }

    /**
     * Flips color-list visibility and sizes the panel to match: compressed while colors show, full
     * height otherwise; either way the color settings replace the brush settings.
     */
    fun onToggleColorsVisibilityClicked() {
        isListOfColorVisible = !isListOfColorVisible

        if (isListOfColorVisible) {
            view?.compressBrushSettings()
        } else {
            view?.matchParentBrushSettings()
        }
        view?.sendIsListOfColorsVisible(isListOfColorVisible)
        view?.showBrushColorSettings()
        view?.hideBrushSettings()
    }

    /**
     * A picked swatch becomes the slider's new base and the brush takes its color exactly;
     * Color.parseColor throws on a malformed string.
     */
    fun onColorSelected(colorHex: String) {
        selectedColorHex = colorHex
        val color = Color.parseColor(colorHex)

        view?.setProgressColor(color)
        view?.setColorToToggleVisibilityColorsButton(color)
        view?.showBrushColorSettings()
        view?.hideBrushSettings()
        view?.compressBrushSettings()

        for (i in listOfBrushPreviews.indices) {
            listOfBrushPreviews[i] = listOfBrushPreviews[i].copy(color = color)
        }
        view?.setListOfBrushes(listOfBrushPreviews.toList())
        view?.setDefaultProgressValue()

        brush.color = color
    }

    fun onHideBottomSheetClicked() {
        isListOfColorVisible = false
    }

    fun onShowBottomSheetClicked() {
        isListOfColorVisible = false
        view?.matchParentBrushSettings()
        view?.showBrushSettings()
        view?.hideBrushColorSettings()
    }

    /**
     * Locked brushes never become active; the offer place is recorded and the click is logged
     * before navigating.
     */
    fun onLockedItemBrushClicked(position: Int) {
        ecosystem.setOfferPlace(place = "tools")

        handleBrushAnalytics(position)

        view?.goToOffer()
    }
}

/*
 * Runs a brush-settings bottom sheet. It builds a presenter, wires a brush list and three sliders
 * (width, alpha, color) to it, and draws whatever the presenter pushes back through the
 * BrushesView methods. Lifecycle order matters: the presenter is created, the widgets are wired,
 * then the presenter is attached in onViewCreated; it is started with the assets in onStart and
 * detached in onDestroyView before the binding is dropped. Palette clicks, sheet hiding,
 * color-list visibility and offer navigation go to the MainFragment found two fragment levels up.
 * The host drives the sheet through showBottomSheet, hideBottomSheet, onColorSelected and
 * getActualBrush.
 */
package com.example.feature_edit_project.feature_brushes.presentation

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import com.example.feature_edit_project.databinding.FragmentBrushesBinding
import com.example.feature_edit_project.feature_brushes.di.BrushesDependencyFactory
import com.example.feature_edit_project.feature_brushes.domain.BrushPreviewUi
import com.example.feature_edit_project.feature_brushes.presentation.adapter.BrushesAdapter
import com.example.feature_edit_project.feature_brushes.utils.Mode
import com.example.feature_edit_project.feature_brushes.utils.addStateCallback
import com.example.feature_edit_project.feature_brushes.utils.setColorFilter
import com.example.feature_edit_project.feature_main.presentation.MainFragment
import com.example.feature_edit_project.shared_utils.getPxFromDp
import com.example.shared_domain.entity.BrushUi
import com.example.shared_utils.BounceEdgeEffectXFactory
import com.example.shared_utils.hide
import com.example.shared_utils.invisible
import com.example.shared_utils.onProgressChanged
import com.example.shared_utils.show
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BrushesFragment : Fragment(), BrushesView {

    private var _binding: FragmentBrushesBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    private var brushesBottomSheet: BottomSheetBehavior<*>? = null

    private var adapter: BrushesAdapter? = null

    private var presenter: BrushesPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBrushesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is made each time the view is created. It must exist before initView,
        // which calls its change handlers straight away.
        presenter = BrushesDependencyFactory().provideBrushPresenter(
            context = requireActivity().applicationContext
        )
        initView()
        // Attached after initView, so any view callback finds the adapter and sliders already set
        // up.
        presenter?.onViewAttached(this)
    }

    override fun onStart() {
        super.onStart()
        presenter?.onViewStarted(requireActivity().assets)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached before the binding is cleared, so the presenter's last calls can still reach
        // live views.
        presenter?.onViewDetached()
        _binding = null
    }

    private fun initView() = with(binding){
        adapter = BrushesAdapter(
            { position -> presenter?.onItemBrushClicked(position) },
            { position -> presenter?.onLockedItemBrushClicked(position) },
        )

        pallets.setOnClickListener { onPaletteClicked() }

        toggleColorVisibility.setOnClickListener {
            presenter?.onToggleColorsVisibilityClicked()
        }

        listOfBrushes.adapter = adapter
        listOfBrushes.edgeEffectFactory = BounceEdgeEffectXFactory()

        // The listener reports progress + 1, so widths run from 1 to 81. For example, progress 40
        // sends 41. The starting value is pushed by hand because the listener is registered only
        // after the progress is set.
        brushWidth.max = 80
        brushWidth.progress = 40
        presenter?.onBrushWidthChanged(41)
        brushWidth.onProgressChanged { value, _ ->
            presenter?.onBrushWidthChanged(value + 1)
        }

        brushAlpha.max = 255
        brushAlpha.progress = 125
        presenter?.onBrushAlphaChanged(125)
        // Alpha progress goes to the presenter unchanged, from 0 to 255.
        brushAlpha.onProgressChanged { value, _ ->
            presenter?.onBrushAlphaChanged(value)
        }

        brushColor.max = 100
        brushColor.progress = 50
        presenter?.onBrushColorChanged(50, true)
        // fromUser is passed on so the presenter can tell slider drags from changes made in code.
        // The first call above passes true.
        brushColor.onProgressChanged { value, fromUser ->
            presenter?.onBrushColorChanged(value, fromUser)
        }

        // The sheet starts hidden. Its hidden callback tells MainFragment every time the sheet
        // closes.
        brushesBottomSheet = BottomSheetBehavior.from(brushBottomSheet).also {
            it.state = BottomSheetBehavior.STATE_HIDDEN
        }
        brushesBottomSheet?.addStateCallback(
            onHidden = { onBottomSheetIsHidden() }
        )
    }

    /**
     * Restores the same progress positions that initView sets.
     */
    override fun setDefaultProgressValue() = with(binding) {
        brushWidth.progress = 40
        brushAlpha.progress = 125
        brushColor.progress = 50
    }

    /**
     * Does nothing before initView has created the adapter.
     */
    override fun setListOfBrushes(list: List<BrushPreviewUi>) = adapter?.submitList(list)

    override fun setProgressColor(inputColor: Int) = with(binding) {
        // MULTIPLY mode tints each track background with the given color.
        brushWidthTrack.background.setColorFilter(inputColor, Mode.MULTIPLY)
        brushAlphaTrack.background.setColorFilter(inputColor, Mode.MULTIPLY)
        brushColorTrack.background.setColorFilter(inputColor, Mode.MULTIPLY)
    }

    override fun setColorToToggleVisibilityColorsButton(color: Int) = with(binding) {
        toggleColorVisibility.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
    }

    override fun showBrushSettings() = with(binding) {
        brushWidth.show()
        brushWidthTrack.show()
    }

    override fun hideBrushSettings() = with(binding) {
        // The width slider uses invisible() while its track uses hide().
        brushWidth.invisible()
        brushWidthTrack.hide()
    }

    override fun showBrushColorSettings() = with(binding) {
        brushColor.show()
        brushColorTrack.show()
        brushAlpha.show()
        brushAlphaTrack.show()
    }

    override fun hideBrushColorSettings() = with(binding) {
        brushColor.hide()
        brushColorTrack.hide()
        brushAlpha.hide()
        brushAlphaTrack.hide()
    }

    override fun matchParentBrushSettings() {
        // A 16dp right margin, against 66dp in compressBrushSettings, is applied to the alpha
        // slider, the width slider and the center guideline.
        val marginInPixels = getPxFromDp(resources, 16f).toInt()
        binding.brushAlpha.setRightMargin(marginInPixels)
        binding.brushWidth.setRightMargin(marginInPixels)
        binding.guidelineCenter.setRightMargin(marginInPixels)
    }

    override fun compressBrushSettings() {
        val marginInPixels = getPxFromDp(resources, 66f).toInt()
        binding.brushAlpha.setRightMargin(marginInPixels)
        binding.brushWidth.setRightMargin(marginInPixels)
        binding.guidelineCenter.setRightMargin(marginInPixels)
    }

    /**
     * Both casts need this fragment to sit in a NavHostFragment whose parent is MainFragment. Any
     * other host or a null parent throws.
     */
    override fun sendIsListOfColorsVisible(isVisible: Boolean) {
        ((parentFragment as NavHostFragment).parentFragment as MainFragment).toggleListOfColorsVisibility(isVisible)
    }

    override fun goToOffer() {
        ((parentFragment as NavHostFragment).parentFragment as MainFragment).goToStandardOffer()
    }

    fun onColorSelected(colorHex: String) {
        presenter?.onColorSelected(colorHex)
    }

    fun hideBottomSheet() {
        // The sheet state changes first, then the presenter is told.
        brushesBottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
        presenter?.onHideBottomSheetClicked()
    }

    fun showBottomSheet() {
        brushesBottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
        presenter?.onShowBottomSheetClicked()
    }

    fun getActualBrush(): BrushUi? {
        // Returns null while no presenter exists.
        return presenter?.brush
    }

    private fun onBottomSheetIsHidden() {
        ((parentFragment as NavHostFragment).parentFragment as MainFragment).onBottomPanelIsHidden()
    }

    private fun onPaletteClicked() {
        ((parentFragment as NavHostFragment).parentFragment as MainFragment).onPaletteClicked()
    }

    private fun View.setRightMargin(value: Int) {
        // Setting layoutParams back to the view makes it lay out again, so the new margin takes
        // effect.
        with(layoutParams as ViewGroup.MarginLayoutParams) {
            rightMargin = value
            layoutParams = this
        }
    }
}

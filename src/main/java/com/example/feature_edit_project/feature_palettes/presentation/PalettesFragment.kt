/*
 * Bottom sheet that hosts the palette list and serves as the view for PalettesPresenter.
 * onViewCreated sets up the list and the close button, then builds the presenter and attaches
 * itself. onStart then asks the presenter to load palettes, using positions taken from the
 * arguments. Chosen colours, closing and the offer are forwarded to the MainFragment that contains
 * the NavHostFragment holding this sheet.
 */
package com.example.feature_edit_project.feature_palettes.presentation

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.example.feature_edit_project.databinding.FragmentPalettesBinding
import com.example.feature_edit_project.feature_main.presentation.MainFragment
import com.example.feature_edit_project.feature_palettes.di.PalettesDependencyFactory
import com.example.feature_edit_project.feature_palettes.domain.PaletteUi
import com.example.shared_utils.BounceEdgeEffectFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PalettesFragment : BottomSheetDialogFragment(),
    PalettesView {

    // VIEW
    private var _binding: FragmentPalettesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    // PRESENTER
    private var presenter: PalettesPresenter? = null

    // ADAPTER
    private lateinit var adapter: PalettesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPalettesBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        (binding.root.parent as View).setBackgroundColor(Color.TRANSPARENT)

        // Runs before the presenter exists. The adapter and button callbacks call presenter?., so
        // a tap made before attachment does nothing.
        initView()

        val factory = PalettesDependencyFactory()
        presenter = factory.providePalettePresenter(
            requireActivity().applicationContext
        )
        presenter?.onViewAttached(this)
    }

    override fun onStart() {
        super.onStart()
        // If arguments are missing, both the selected palette and the model fall back to position
        // 0.
        val paletteCurrentPosition = arguments?.getInt("KEY_PALETTE_POSITION", 0) ?: 0
        val modelPosition = arguments?.getInt("KEY_MODEL_POSITION", 0) ?: 0
        presenter?.onViewStarted(
            requireContext().assets,
            modelPosition,
            paletteCurrentPosition
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the presenter stops it from calling back into a view whose binding is gone.
        _binding = null
        presenter?.onViewDetached()
    }

    private fun initView() {
        binding.run {
            cross.setOnClickListener { presenter?.onCrossClicked() }
        }

        adapter = PalettesAdapter { position, listOfColors ->
            presenter?.onItemClicked(position, listOfColors)
        }
        binding.palettes.adapter = adapter
        binding.palettes.edgeEffectFactory = BounceEdgeEffectFactory()
    }

    override fun setListOfPalettes(listOfPalettes: List<PaletteUi>) {
        adapter.content = listOfPalettes
    }

    /**
     * Works only if this sheet sits inside a NavHostFragment whose parent is MainFragment. Any
     * other nesting throws ClassCastException.
     */
    override fun sendSelectedColors(listOfColors: List<String>, position:Int) {
        ((parentFragment as NavHostFragment).parentFragment as MainFragment).sendSelectedColors(listOfColors, position)
    }

    override fun closeCurrentScreen() {
        ((parentFragment as NavHostFragment).parentFragment as MainFragment).closePalette()
    }

    override fun goToOffer() {
        ((parentFragment as NavHostFragment).parentFragment as MainFragment).goToStandardOffer()
    }
}

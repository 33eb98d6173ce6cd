/*
 * The edit-project screen's view layer. It wires click listeners and three RecyclerViews to a
 * MainPresenter and an AdsPresenter, and turns their callbacks into view changes. It also reaches
 * into child fragments: the CanvasFragment found through R.id.fragment_canvas, and the
 * BrushesFragment hosted by the primary navigation fragment. The adapters are built before the
 * presenters are created and attached, so they already exist when a presenter callback fills them.
 * Presenters are attached in onViewCreated, started in onStart and detached in onDestroyView
 * before the binding is cleared.
 */
package com.example.feature_edit_project.feature_main.presentation

import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.example.feature_edit_project.R
import com.example.feature_edit_project.databinding.FragmentMainBinding
import com.example.feature_edit_project.feature_brushes.presentation.BrushesFragment
import com.example.feature_edit_project.feature_brushes.presentation.ColorUi
import com.example.feature_edit_project.feature_brushes.presentation.adapter.ColorAdapter
import com.example.feature_edit_project.feature_canvas.CanvasFragment
import com.example.feature_edit_project.feature_main.di.MainDependencyFactory
import com.example.feature_edit_project.feature_main.domain.ClotheItemUi
import com.example.feature_edit_project.feature_main.domain.ClotheTypeUi
import com.example.feature_edit_project.feature_main.utils.active
import com.example.feature_edit_project.feature_main.utils.inactive
import com.example.feature_edit_project.feature_main.utils.toggleBlockLayout
import com.example.feature_edit_project.navigation.EditProjectNavigator
import com.example.feature_edit_project.presentation.ClothesItemAdapter
import com.example.feature_edit_project.presentation.ClothesTypeAdapter
import com.example.feature_edit_project.presentation.RefreshAdapter
import com.example.shared_domain.entity.BrushUi
import com.example.shared_domain.entity.LayerUi
import com.example.shared_domain.entity.VectorUi
import com.example.shared_utils.BounceEdgeEffectFactory
import com.example.shared_utils.BounceEdgeEffectXFactory
import com.example.shared_utils.hide
import com.example.shared_utils.hideBanner
import com.example.shared_utils.invisible
import com.example.shared_utils.setVisible
import com.example.shared_utils.show
import com.example.shared_utils.showBanner

class MainFragment: Fragment(), MainView, AdsView {

    /**
     * Set only between onCreateView and onDestroyView. Reading binding outside that window throws
     * a NullPointerException.
     */
    private var _binding: FragmentMainBinding? = null
    private val binding get() = _binding!!

    /**
     * Created in onViewCreated. The list setters reach them through ?., so a call made before they
     * exist does nothing.
     */
    private var colorAdapter: ColorAdapter? = null
    private var clothesTypeAdapter: ClothesTypeAdapter? = null
    private var clothesItemAdapter: ClothesItemAdapter? = null
    private var refreshAdapter: RefreshAdapter? = null

    private var presenter: MainPresenter? = null
    private var adsPresenter: AdsPresenter? = null

    /**
     * Callback contract that carries a transformation matrix together with a flag for button
     * visibility.
     */
    interface MotionListener {
        fun callback(matrix: Matrix, isBtnVisibly: Boolean)
    }

    /**
     * Inflates without attaching to the container, as the Fragment host adds the root itself, and
     * keeps the binding for later calls.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentMainBinding.inflate(inflater, container, false).let {
        _binding = it
        return@let binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // Contest and save both pass a canvas screenshot taken at the moment of the click, so
            // the presenter gets the current drawing.
            contest.setOnClickListener { presenter?.onContestClicked(getPreviewPath()) }
            cross.setOnClickListener { navigateTo(R.id.exitFragment) }
            paint.setOnClickListener { presenter?.onDrawClicked() }
            premium.setOnClickListener { presenter?.onPremiumClicked() }
            save.setOnClickListener { presenter?.onSaveClicked(getPreviewPath()) }
            backLayer.setOnClickListener { presenter?.onBackLayerClicked() }
            forwardLayer.setOnClickListener { presenter?.onForwardLayerClicked() }
        }

        // Each clothes callback calls actionUp first, which lifts any layout suppression on the
        // clothes list before the presenter reacts to the click.
        clothesItemAdapter = ClothesItemAdapter(
            onClotheItemClicked = {
                actionUp()
                presenter?.onItemClothesItemClicked(it)
            },
            onClotheSizeClicked = {
                actionUp()
                presenter?.onItemClotheSizeClicked(it)
            },
            onLockedClotheItemClicked = {
                actionUp()
                presenter?.onLockedClotheItemClicked()
            }
        ).apply {
            binding.clothesItem.adapter = this
            binding.clothesItem.edgeEffectFactory = BounceEdgeEffectFactory()
        }
        binding.clothesItem.toggleBlockLayout()

        clothesTypeAdapter = ClothesTypeAdapter {
            actionUp()
            presenter?.onItemClotheTypeClicked(it)
        }
        refreshAdapter = RefreshAdapter { presenter?.onRefreshClicked() }

        // The refresh adapter comes first, so its item sits before the clothes types in the same
        // list. Both adapters were assigned just above, so the !! cannot throw here.
        ConcatAdapter(refreshAdapter!!, clothesTypeAdapter!!).let {
            binding.clotheType.adapter = it
            binding.clotheType.edgeEffectFactory = BounceEdgeEffectXFactory()
        }

        colorAdapter = ColorAdapter { presenter?.onItemColorClicked(it) }
            .apply {
                binding.colors.adapter = this
                binding.colors.edgeEffectFactory = BounceEdgeEffectFactory()
            }

        // Falls back to "0" when the argument is missing. navigateToSaveProject reads the same key
        // but falls back to "".
        val projectId = arguments?.getString("KEY_PROJECT_POSITION") ?: "0"
        // The application context is passed, not the fragment or the activity. Each presenter
        // comes from its own MainDependencyFactory instance.
        presenter = MainDependencyFactory()
            .providePresenter(requireActivity().applicationContext)
        presenter?.onViewAttached(this, projectId)

        adsPresenter = MainDependencyFactory()
            .provideAdsPresenter(requireActivity().applicationContext)
        adsPresenter?.onViewAttached(this)
    }

    override fun onStart() {
        super.onStart()
        // The asset manager is handed over on every start, not once at attach time.
        presenter?.onViewStarted(requireContext().assets)
        adsPresenter?.onViewStarted()
    }

    override fun onPause() {
        super.onPause()
        // Only the main presenter is told about pauses.
        presenter?.onViewPaused()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Presenters are detached while _binding is still set. Clearing it last means any view
        // call made during detaching still finds the views.
        presenter?.onViewDetached()
        adsPresenter?.onViewDetached()
        _binding = null
    }

    /**
     * popBackStack with inclusive true removes the tutorial destination itself as well as anything
     * above it.
     */
    fun closeTutorial() =
        closeScreenById(R.id.tutorialFragment)

    fun closePalette() =
        closeScreenById(R.id.palettesFragment)

    /**
     * The position is stored on the presenter, so the next onPaletteClicked sends it back as
     * KEY_PALETTE_POSITION.
     */
    fun sendSelectedColors(listOfColors: List<String>, position: Int) {
        presenter?.onListOfColorsSelected(listOfColors)
        presenter?.palettePosition = position
    }

    fun setDrawPath(vectors: List<VectorUi>, brush: BrushUi) {
        presenter?.setDrawLayerPath(vectors, brush)
    }

    /**
     * Finds the canvas view and the CanvasFragment that owns it. This throws if the view is
     * already destroyed or the id is absent.
     */
    private fun getPreviewPath() =
        view?.findViewById<View>(R.id.fragment_canvas)!!.findFragment<CanvasFragment>().makeScreenShoot()

    /**
     * Throws if no BrushesFragment is the current navigation child: a null result fails the cast,
     * and so does any other fragment type.
     */
    fun getActualBrush() =
        getCurrentNavigationFragment(childFragmentManager)
            .let { (it as BrushesFragment).getActualBrush() }

    /**
     * Re-enables layout passes on the clothes list.
     */
    fun actionUp() =
        binding.clothesItem.suppressLayout(false)

    fun showZoom() =
        binding.zoom.show()

    fun hideZoom() =
        binding.zoom.hide()

    /**
     * Positions default to 0 when no presenter exists yet.
     */
    fun onPaletteClicked() {
        bundleOf(
            "KEY_PALETTE_POSITION" to (presenter?.palettePosition ?: 0),
            "KEY_MODEL_POSITION" to (presenter?.modelPosition ?: 0)
        ).let{
            requireActivity().findNavController(R.id.edit_project_nav_host)
                .navigate(R.id.palettesFragment, it)
        }
    }

    fun onBottomPanelIsHidden() =
        presenter?.hideStateDraw()

    fun toggleListOfColorsVisibility(isVisible: Boolean) {
        binding.colors.setVisible(isVisible)
    }

    override fun showCheckActive() =
        binding.save.active()

    override fun showCheckInactive() =
        binding.save.inactive()

    override fun showForwardStackActive() =
        binding.forwardLayer.active()

    override fun showForwardStackInactive() =
        binding.forwardLayer.inactive()

    override fun showBackStackActive() =
        binding.backLayer.active()

    override fun showBackStackInactive() =
        binding.backLayer.inactive()

    override fun sendSelectedColor(color: String) {
        getCurrentNavigationFragment(childFragmentManager)
            .let { (it as BrushesFragment).onColorSelected(color) }
    }

    override fun setListOfClothesType(list: List<ClotheTypeUi>) =
        clothesTypeAdapter?.submitList(list)

    /**
     * The scroll runs in ListAdapter's commit callback, after the diff is applied, so position 0
     * refers to the new list. Example: with goToStartOfList false, the scroll position is kept.
     */
    override fun setListOfClothesItem(list: List<ClotheItemUi>, goToStartOfList: Boolean) =
        clothesItemAdapter?.submitList(list) {
            if (goToStartOfList)
                showFirstPosition()
        }

    private fun showFirstPosition() =
        binding.clothesItem.scrollToPosition(0)

    /**
     * The refresh adapter always shows a single-element list holding its active state.
     */
    override fun setRefreshActiveValue(isActive: Boolean) =
        refreshAdapter?.submitList(listOf(isActive))

    override fun setListOfColors(list: List<ColorUi>) =
        colorAdapter?.submitList(list)

    override fun showDrawIconActive() =
        binding.paint.setImageResource(R.drawable.ic_pencil_active)

    override fun showDrawIconInactive() =
        binding.paint.setImageResource(R.drawable.ic_pencil_inactive)

    /**
     * Opens the brushes bottom sheet, then turns on drawing in the canvas. The value returned is
     * the result of showBottomSheet, because also passes it through.
     */
    override fun showDrawLayout() =
        getCurrentNavigationFragment(childFragmentManager)
            .let { (it as BrushesFragment).showBottomSheet() }
            .also { view?.findViewById<View>(R.id.fragment_canvas)!!.findFragment<CanvasFragment>().setDraw(true) }

    /**
     * Mirror of showDrawLayout: closes the sheet and turns canvas drawing off.
     */
    override fun hideDrawLayout() =
        getCurrentNavigationFragment(childFragmentManager)
            .let { (it as BrushesFragment).hideBottomSheet() }
            .also { view?.findViewById<View>(R.id.fragment_canvas)!!.findFragment<CanvasFragment>().setDraw(false) }

    override fun showListOfColors() =
        binding.colors.show()

    override fun hideListOfColors() =
        binding.colors.hide()

    override fun showTutorial() =
        navigateTo(R.id.tutorialFragment)

    override fun navigateToContest() =
        (requireActivity() as EditProjectNavigator).goToContest()

    /**
     * These navigation calls cast the hosting activity, so the activity must implement
     * EditProjectNavigator or a ClassCastException follows.
     */
    override fun navigateToSaveProject() {
        (requireActivity() as EditProjectNavigator)
            .goToSaveProject(arguments?.getString("KEY_PROJECT_POSITION") ?: "")
    }

    override fun goToStandardOffer() =
        (requireActivity() as EditProjectNavigator).goToStandardOffer()

    override fun goToContestOffer() =
        (requireActivity() as EditProjectNavigator).goToContestOffer()

    fun onExitDialogCancelClicked() =
        closeScreenById(R.id.exitFragment)

    /**
     * The flag is set on the presenter before leaving, so the exit path runs with isSaveToDb
     * false.
     */
    fun onExitDialogOkClicked() {
        presenter?.isSaveToDb = false
        (requireActivity() as EditProjectNavigator).goToBackFromEditProject()
    }

    /**
     * Forwards the layer list and the draw-changed flag unchanged to the CanvasFragment.
     */
    override fun setListOfLayers(layers: List<LayerUi>, isDrawChanged: Boolean) =
        view?.findViewById<View>(R.id.fragment_canvas)!!.findFragment<CanvasFragment>().onLayersChanged(layers, isDrawChanged)

    override fun setModel(path: String) =
        view?.findViewById<View>(R.id.fragment_canvas)!!.findFragment<CanvasFragment>().setModel(path)

    /**
     * Shows the premium button along with the banner.
     */
    override fun showAds() {
        binding.premium.show()
        binding.containerForBanner.showBanner(resources)
    }

    /**
     * The premium button is made invisible rather than hidden, which, unlike hideBanner on the
     * container, keeps its layout space.
     */
    override fun hideAds() {
        binding.premium.invisible()
        binding.containerForBanner.hideBanner()
    }

    override fun showAdsTooltips() =
        binding.premiumTooltips.root.show()

    override fun hideAdsTooltips() =
        binding.premiumTooltips.root.hide()

    // First fragment hosted inside the primary navigation fragment
    private fun getCurrentNavigationFragment(fragmentManager: FragmentManager) =
        fragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.first()

    /**
     * Uses the activity's edit_project_nav_host controller, not one found from this fragment's own
     * view.
     */
    private fun navigateTo(fragmentId: Int) =
        requireActivity().findNavController(R.id.edit_project_nav_host).navigate(fragmentId)

    /**
     * Pops up to and including the given destination. If that destination is not on the back
     * stack, nothing is popped.
     */
    private fun closeScreenById(fragmentId: Int) =
        requireActivity().findNavController(R.id.edit_project_nav_host)
            .popBackStack(fragmentId, true)
}

/*
 * Drives the clothing editor screen. It loads a project, builds the clothing catalogue for the
 * project's model, and keeps three things in step as the user toggles items and sizes, draws,
 * undoes and redoes: the project's layer list, the check marks in the catalogue, and the view.
 * project.layers is the live layer list, and stackLayers is a snapshot of it taken after each new
 * item, size or drawing, so undo shortens project.layers and redo copies entries back from the
 * snapshot. Each clothing layer's checkedPosition points back into types, which lets undo, redo
 * and refresh clear or restore the matching check marks. onViewAttached must run before
 * onViewStarted, which builds types, and the click handlers need types to exist.
 */
package com.example.feature_edit_project.feature_main.presentation

import android.content.res.AssetManager
import com.example.feature_edit_project.feature_brushes.presentation.ColorUi
import com.example.feature_edit_project.feature_main.data.ContentRepository
import com.example.feature_edit_project.feature_main.data.copyToList
import com.example.feature_edit_project.feature_main.domain.ClotheTypeUi
import com.example.feature_edit_project.feature_tutorial.data.TutorialRepository
import com.example.shared_data.project.data.ProjectRepository
import com.example.shared_domain.entity.BrushUi
import com.example.shared_domain.entity.CheckedPositionUi
import com.example.shared_domain.entity.LayerUi
import com.example.shared_domain.entity.ProjectUi
import com.example.shared_domain.entity.VectorUi
import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.ecosystem.data.logEvent
import java.io.File

class MainPresenter(
    private val ecosystemRepository: EcosystemRepository,
    private val contentRepository: ContentRepository,
    private val tutorialRepository: TutorialRepository,
    private val projectRepository: ProjectRepository
) {
    /**
     * Set between onViewAttached and onViewDetached; every view call goes through ?. so calls made
     * after detaching do nothing.
     */
    private var view: MainView? = null
    private var project = ProjectUi()
    /**
     * Redo snapshot: after undos, project.layers is a prefix of this list, and any difference in
     * their sizes is what makes the forward button active.
     */
    private var stackLayers = mutableListOf<LayerUi>()
    /**
     * Catalogue built in loadContent; its item and size lists are edited in place by index, and
     * each clothing layer's checkedPosition indexes into it by type, item and size.
     */
    private var types = mutableListOf<ClotheTypeUi>()
    private var listOfColors = mutableListOf<ColorUi>()
    /**
     * Index of the item last acted on; the size handler resets it to the item whose size panel is
     * open.
     */
    private var clickedItem = 0
    /**
     * Index into types of the type whose items are on screen; item and size clicks act on this
     * type only.
     */
    private var clickedType = 0
    var palettePosition = 0

    /**
     * Mirrors whether the drawing panel is shown; showStateDraw and hideStateDraw set it, so
     * outside calls to hideStateDraw keep it correct.
     */
    private var isDrawVisible = false

    /**
     * Lets a caller skip the save on the next pause only, because onViewPaused sets it back to
     * true afterwards.
     */
    var isSaveToDb = true

    val modelPosition
        get() = project.modelPosition

    fun onViewAttached(view: MainView, projectId: String) {
        this.view = view
        // Default palette; toListOfColorsUi marks the first entry active, so the first colour
        // starts selected.
        val inputColors = listOf(
            "#FF3944",
            "#FFEB1B",
            "#34C40A",
            "#44D3FF",
            "#2B2BC5",
            "#FFFFFF",
            "#000000"
        )
        listOfColors = toListOfColorsUi(inputColors).toMutableList()

        view.setListOfColors(listOfColors)

        project = projectRepository.getProjectById(projectId)

        view.setModel(project.modelPath)
        view.setListOfLayers(project.layers, true)
        view.setListOfLayers(project.layers, false)
    }

    fun onViewDetached() {
        view = null
    }

    fun onViewStarted(assetManager: AssetManager) {
        // The tutorial is shown at most once, since the flag is stored right after showing it.
        if (!tutorialRepository.isTutorialAlreadyShowing()) {
            view?.showTutorial()
            tutorialRepository.setTutorialVisibility(true)
        }
        // types is rebuilt on every start from the repository, using the current layers and the
        // purchase state.
        loadContent(assetManager, project.modelPosition)

        toggleActiveButton()
    }

    fun onViewPaused() {
        // Saves the whole project on every pause unless a caller cleared isSaveToDb just before.
        if (isSaveToDb) {
            projectRepository.updateProject(project) { }
        }
        isSaveToDb = true
    }

    private fun toggleActiveButton() {
        // Forward is active whenever the live list and the snapshot differ in size, e.g. two
        // layers after undoing one of three.
        if (project.layers.size == stackLayers.size) view?.showForwardStackInactive()
        else view?.showForwardStackActive()
        if (project.layers.isNotEmpty()) {
            view?.showBackStackActive()
            view?.showCheckActive()
            view?.setRefreshActiveValue(true)
        } else {
            view?.showBackStackInactive()
            view?.showCheckInactive()
            view?.setRefreshActiveValue(false)
        }
    }

    private fun loadContent(assetManager: AssetManager, modelPosition: Int) {
        // Lock icons are requested exactly when the product is not purchased.
        val isTimeLimitFinished = !ecosystemRepository.isProductPurchased()
        types = contentRepository.getContentByModelPosition(
            assetManager = assetManager,
            position = modelPosition,
            isLockVisible = isTimeLimitFinished,
            layers = project.layers
        ).toMutableList()
        // Assumes the repository returns at least one type; an empty list throws here.
        types[0] = types[0].copy(isActive = true)
        // The first type is shown again, so item clicks act on its items.
        clickedType = 0
        checkAndToggleSelectedClotheTypes()
        view?.setListOfClothesType(types.toList())
        view?.setListOfClothesItem(types[0].items.copyToList(), true)
        // Starting the screen resets the redo history to the current layers.
        stackLayers = project.layers.toMutableList()
    }

    fun onItemClotheTypeClicked(position: Int) {
        clickedType = position
        view?.setListOfClothesItem(types[position].items.toList(), true)

        // At most one type is active: all are cleared before the clicked one is set.
        for (i in types.indices)
            if (types[i].isActive) types[i] = types[i].copy(isActive = false)

        types[position] = types[position].copy(isActive = true)
        checkAndToggleSelectedClotheTypes()
        view?.setListOfClothesType(types.toList())
    }

    /**
     * Sets isSelected to true exactly when at least one of the type's items is checked, and copies
     * a type only when its flag changes.
     */
    private fun checkAndToggleSelectedClotheTypes() {
        for (i in types.indices) {
            var checked = false
            for (j in types[i].items.indices) {
                if (types[i].items[j].isChecked) checked = true
            }

            when {
                checked && !types[i].isSelected -> {
                    types[i] = types[i].copy(isSelected = true)
                }
                !checked && types[i].isSelected -> {
                    types[i] = types[i].copy(isSelected = false)
                }
            }
        }
    }

    fun onItemClothesItemClicked(position: Int) {
        // This is the type's own mutable list, so the assignments below change types directly.
        val items = types[clickedType].items

        clickedItem = position

        // An item without sizes works as a single choice within its type: checking it clears every
        // other checked item with its checked sizes and removes their layers.
        if (items[position].sizes.isEmpty()) {
            // Read before the loop because the loop also unchecks the clicked item; e.g. clicking
            // an already checked item leaves it unchecked with its layer removed.
            val isChecked = items[position].isChecked
            for (i in items.indices) {
                when {
                    items[i].isChecked -> {
                        items[i] = items[i].copy(isChecked = false)
                        for (s in items[i].sizes.indices)
                            items[i].sizes[s] = items[i].sizes[s].copy(isChecked = false)
                        // Walks backwards so removeAt does not shift layers not yet visited.
                        for (j in project.layers.indices.reversed()) {
                            when {
                                project.layers[j].imagePath == items[i].image || items[i].sizes
                                    .any { it.image == project.layers[j].imagePath } -> {
                                    project.layers.removeAt(j)
                                }
                            }
                        }
                    }
                }
            }

            // Clicking an unchecked item checks it and appends its layer, so the new garment ends
            // on top of the list.
            if (isChecked) {
                items[position] = items[position].copy(isChecked = false)
            } else {
                items[position] = items[position].copy(isChecked = true)

                // Size -1 marks a layer from an item without sizes; undo, redo and refresh then
                // skip the size step.
                val layer =
                    LayerUi(
                        imagePath = items[position].image,
                        checkedPosition = CheckedPositionUi(
                            type = clickedType,
                            item = clickedItem,
                            size = -1
                        )
                    )

                project.layers.add(layer)
            }

            view?.setListOfLayers(project.layers.toList(), false)
            // A new choice overwrites the redo history, so forward becomes inactive.
            stackLayers = project.layers.toMutableList()
            toggleActiveButton()
        } else {
            // Items with sizes only open or close their size panel here; at most one panel is open
            // per type, and clicking the open one closes it.
            val isVisible = !items[position].isClothesSizeVisible
            for (i in items.indices) {
                when {
                    items[i].isClothesSizeVisible -> {
                        items[i] = items[i].copy(isClothesSizeVisible = false)
                    }
                }
            }
            items[position] = items[position].copy(isClothesSizeVisible = isVisible)
        }

        view?.setListOfClothesItem(items.copyToList(), false)
        logEvent("choose_Type_Clothes", "name", types[clickedType])
    }

    fun onItemClotheSizeClicked(position: Int) {
        // The sizes shown are those of the item whose size panel is open, which need not be the
        // item clicked last (a size-less one, or one of another type).
        clickedItem = types[clickedType].items.indexOfFirst { it.isClothesSizeVisible }
        // Read before any change so the toggle and the layer step below use the old state.
        val sizeIsChecked = types[clickedType].items[clickedItem].sizes[position].isChecked
        for (i in types[clickedType].items.indices) {
            // Other checked items in the type lose their check, their checked sizes and their
            // layers (their own image's or their sizes'); for the clicked item only the clicked
            // size's layer is removed.
            when (i == clickedItem) {
                false -> {
                    when {
                        types[clickedType].items[i].isChecked -> {
                            types[clickedType].items[i] =
                                types[clickedType].items[i].copy(isChecked = false)
                            project.layers.removeAll {
                                it.imagePath == types[clickedType].items[i].image
                            }
                            // The inner removal runs for every size of the item, checked or not,
                            // removing each size image's layers.
                            for (j in 0 until types[clickedType].items[i].sizes.size) {
                                when {
                                    types[clickedType].items[i].sizes[j].isChecked -> {
                                        types[clickedType].items[i].sizes[j] =
                                            types[clickedType].items[i].sizes[j].copy(isChecked = false)
                                    }
                                }
                                // Walks backwards so removeAt keeps unvisited indices valid.
                                for (k in project.layers.size - 1 downTo 0) {
                                    when (project.layers[k].imagePath) {
                                        types[clickedType].items[i].sizes[j].image -> {
                                            project.layers.removeAt(k)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                true -> {
                    // Only an already checked size loses its layer here; an unchecked one gets a
                    // new layer below.
                    when (sizeIsChecked) {
                        true -> {
                            for (j in project.layers.size - 1 downTo 0) {
                                if (project.layers[j].imagePath
                                    == types[clickedType].items[clickedItem].sizes[position].image
                                ) project.layers.removeAt(j)
                            }
                        }
                        false -> Unit
                    }
                }
            }
        }

        // Toggles the clicked size; other checked sizes of the same item stay checked.
        types[clickedType].items[clickedItem].sizes[position] =
            types[clickedType].items[clickedItem].sizes.toList()[position].copy(isChecked = !sizeIsChecked)
        // The item ends up checked exactly when any of its sizes is checked; e.g. sizes S and M
        // checked, clicking S leaves the item checked because of M.
        types[clickedType].items[clickedItem] =
            types[clickedType].items[clickedItem].copy(isChecked = false)
        for (i in 0 until types[clickedType].items[clickedItem].sizes.size) {
            when {
                types[clickedType].items[clickedItem].sizes[i].isChecked -> {
                    types[clickedType].items[clickedItem] =
                        types[clickedType].items[clickedItem].copy(isChecked = true)
                    break
                }
            }
        }
        view?.setListOfClothesItem(types[clickedType].items.copyToList(), false)

        // Appends a layer only when the size was just checked, recording type, item and size for
        // later undo or refresh.
        when (sizeIsChecked) {
            false -> {
                val layer =
                    LayerUi(
                        imagePath = types[clickedType].items[clickedItem].sizes[position].image,
                        checkedPosition = CheckedPositionUi(
                            type = clickedType,
                            item = clickedItem,
                            size = position
                        )
                    )

                project.layers.add(layer)
            }
            true -> Unit
        }
        view?.setListOfLayers(project.layers.toList(), false)
        stackLayers = project.layers.toMutableList()
        toggleActiveButton()
    }

    fun onRefreshClicked() {
        // A layer counts as clothing when it has an image path or no vectors; drawn layers (empty
        // path, some vectors) keep no check marks.
        for (i in project.layers.indices) {
            when {
                project.layers[i].imagePath.isNotEmpty() ||
                        project.layers[i].listOfVectors.isEmpty() -> {
                    val s =
                        project.layers[i].checkedPosition
                    types[s.type].items[s.item] =
                        types[s.type].items[s.item].copy(isChecked = false)
                    when {
                        s.size != -1 -> {
                            types[s.type].items[s.item].sizes[s.size] =
                                types[s.type].items[s.item].sizes.toList()[s.size]
                                    .copy(isChecked = false)
                        }
                    }
                }
            }
        }

        // Only the current type's list is sent to the view; other types show their cleared state
        // when next opened.
        view?.setListOfClothesItem(types[clickedType].items.copyToList(), false)
        // stackLayers is left unchanged, so the forward button then re-adds the cleared layers one
        // by one.
        project.layers.clear()

        view?.setListOfLayers(project.layers.toList(), false)
        view?.setListOfLayers(project.layers.toList(), true)
        toggleActiveButton()
    }

    fun setDrawLayerPath(vectors: List<VectorUi>, brush: BrushUi) {
        // An empty imagePath with vectors is what marks a drawn layer; its default checkedPosition
        // is never read, since the check handling skips drawn layers.
        val layer =
            LayerUi(
                imagePath = "",
                listOfVectors = vectors,
                brush = brush,
                checkedPosition = CheckedPositionUi()
            )
        // Drawn layers go into the same list as clothing layers, so undo and redo treat them
        // alike.
        project.layers.add(layer)
        view?.setListOfLayers(project.layers.toList(), true)
        stackLayers = project.layers.toMutableList()
        toggleActiveButton()
    }

    fun onDrawClicked() {
        // Every toggle also selects the first palette colour.
        onItemColorClicked(0)
        isDrawVisible = !isDrawVisible
        when {
            isDrawVisible -> {
                showStateDraw()
            }
            !isDrawVisible -> {
                hideStateDraw()
            }
        }
    }

    private fun showStateDraw() {
        view?.showDrawIconActive()
        view?.showDrawLayout()
        view?.hideListOfColors()
        isDrawVisible = true
    }

    fun hideStateDraw() {
        view?.showDrawIconInactive()
        view?.hideDrawLayout()
        view?.hideListOfColors()
        isDrawVisible = false
    }

    fun onPremiumClicked() {
        ecosystemRepository.setOfferPlace("premium")
        view?.goToStandardOffer()
    }

    fun onSaveClicked(previewPath: String) {
        // Nothing is saved, and no screen change happens, when the project has no layers.
        if (project.layers.isEmpty()) return
        // drop the 7-character prefix to get the file path of the old preview
        File(project.previewPath!!.substring(7)).delete()
        // Navigation runs only inside the update's callback.
        project = project.copy(previewPath = previewPath)
        projectRepository.updateProject(project) {
            view?.navigateToSaveProject()
        }
    }

    fun onBackLayerClicked() {
        logEvent("click_back")
        if (project.layers.isEmpty()) return
        // Undo acts on the last layer; stackLayers is untouched, so forward can restore it.
        val backStackSize = project.layers.size - 1
        val layer = project.layers[backStackSize].copy()
        when {
            layer.imagePath.isNotEmpty() || layer.listOfVectors.isEmpty() -> {
                types[layer.checkedPosition.type].items[layer.checkedPosition.item] =
                    types[layer.checkedPosition.type].items[layer.checkedPosition.item].copy(
                        isChecked = false
                    )
                when {
                    layer.checkedPosition.size != -1 -> {
                        types[layer.checkedPosition.type].items[layer.checkedPosition.item].sizes[layer.checkedPosition.size] =
                            types[layer.checkedPosition.type].items[layer.checkedPosition.item].sizes.toList()[layer.checkedPosition.size].copy(
                                isChecked = false
                            )
                    }
                }
                // Re-checks the item if another of its sizes is still checked; e.g. undoing size M
                // while S stays checked leaves the item checked.
                for (i in 0 until types[layer.checkedPosition.type].items[layer.checkedPosition.item].sizes.size) {
                    when {
                        types[layer.checkedPosition.type].items[layer.checkedPosition.item].sizes[i].isChecked -> {
                            types[layer.checkedPosition.type].items[layer.checkedPosition.item] =
                                types[layer.checkedPosition.type].items[layer.checkedPosition.item].copy(
                                    isChecked = true
                                )
                        }
                    }
                }
                // Only the current type's list is refreshed on screen.
                view?.setListOfClothesItem(types[clickedType].items.copyToList(), false)
            }
        }

        // Removes by equality, using the copy taken above.
        project.layers.remove(layer)

        view?.setListOfLayers(project.layers.toList(), false)
        view?.setListOfLayers(project.layers.toList(), true)

        toggleActiveButton()
    }

    fun onForwardLayerClicked() {
        logEvent("click_forward")
        // Equal sizes mean nothing has been undone, so there is nothing to redo.
        if (project.layers.size == stackLayers.size) return
        val size = project.layers.size
        // Since the live list is a prefix of the snapshot, the entry at its size is the next one
        // to restore; e.g. snapshot of 3, live list of 1 restores index 1.
        val layer = stackLayers[size].copy()
        when {
            layer.imagePath.isNotEmpty() || layer.listOfVectors.isEmpty() -> {
                types[layer.checkedPosition.type].items[layer.checkedPosition.item] =
                    types[layer.checkedPosition.type].items[layer.checkedPosition.item].copy(
                        isChecked = true
                    )
                when {
                    layer.checkedPosition.size != -1 -> {
                        types[layer.checkedPosition.type].items[layer.checkedPosition.item].sizes[layer.checkedPosition.size] =
                            types[layer.checkedPosition.type].items[layer.checkedPosition.item].sizes.toList()[layer.checkedPosition.size].copy(
                                isChecked = true
                            )
                    }
                }
                view?.setListOfClothesItem(types[clickedType].items.copyToList(), false)
            }
        }

        // stackLayers stays as it is, so repeated forward clicks keep restoring later layers.
        project.layers.add(layer)

        view?.setListOfLayers(project.layers.toList(), false)
        view?.setListOfLayers(project.layers.toList(), true)

        toggleActiveButton()
    }

    fun onContestClicked(previewPath: String) {
        // Contest entry needs the purchase; when purchased it saves like onSaveClicked, but also
        // when the project has no layers.
        when (ecosystemRepository.isProductPurchased()) {
            false -> {
                ecosystemRepository.setOfferPlace("contest")
                view?.goToContestOffer()
            }
            true -> {
                File(project.previewPath!!.substring(7)).delete()
                project = project.copy(previewPath = previewPath)
                projectRepository.updateProject(project) {
                    view?.navigateToContest()
                }
            }
        }
    }

    fun onListOfColorsSelected(inputColors: List<String>) {
        listOfColors = toListOfColorsUi(inputColors).toMutableList()
        // Marks the first colour active and sends it, so a newly chosen palette always starts at
        // its first colour.
        listOfColors[0] = listOfColors[0].copy(isActive = true)
        view?.setListOfColors(listOfColors.toList())
        view?.sendSelectedColor(listOfColors[0].color)
    }

    /**
     * Precondition: inputColors is not empty, since the first entry is indexed below.
     */
    private fun toListOfColorsUi(inputColors: List<String>): List<ColorUi> {
        val colors = mutableListOf<ColorUi>()
        for (i in inputColors.indices) {
            colors.add(ColorUi(color = inputColors[i], isActive = false))
        }
        colors[0] = colors[0].copy(isActive = true)
        return colors
    }

    fun onItemColorClicked(position: Int) {
        // Keeps exactly one colour active and sends that colour to the view.
        for (i in listOfColors.indices) {
            if (listOfColors[i].isActive) listOfColors[i] = listOfColors[i].copy(isActive = false)
        }
        listOfColors[position] = listOfColors[position].copy(isActive = true)
        view?.setListOfColors(listOfColors.toList())
        view?.sendSelectedColor(listOfColors[position].color)
    }

    fun onLockedClotheItemClicked() {
        // Records where the offer was opened before going to it, as the other offer paths do.
        ecosystemRepository.setOfferPlace("clothes")
        logEvent("click_locked_\u0441lothes", "name", types[clickedType])
        view?.goToStandardOffer()
    }
}

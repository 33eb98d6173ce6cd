/*
 * Drives a projects list screen: it loads saved projects from the project repository, inserts one
 * contest entry, and hands the list to an attached view for display, selection, renaming, sharing
 * and deletion. Selecting items switches them between inactive and active view types and shows a
 * toolbar, while clearing the selection reverses this. Purchase state from the ecosystem
 * repository decides whether ads show and whether create or contest actions open an offer first.
 * onViewAttached must run before the other calls, since view and navigator stay null until then
 * and calls through them are skipped.
 */
package com.example.feature_projects.presentation

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import com.example.feature_projects.R
import com.example.feature_projects.navigation.ProjectsNavigator
import com.example.feature_projects.utils.ACTIVE_ITEM_VIEW_TYPE
import com.example.feature_projects.utils.INACTIVE_ITEM_VIEW_TYPE
import com.example.feature_projects.utils.VIEW_TYPE_CONTEST
import com.example.shared_data.project.data.ProjectRepository
import com.example.shared_domain.entity.ProjectPreviewUi
import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.ecosystem.data.PurchasedCallback
import com.brimetor.ecosystem.data.logEvent
import java.io.File

/**
 * The check uses the full list size, which includes the contest entry: with no projects the size
 * is 1 and creation is allowed, but with one project the size is 2 and an unpurchased user gets
 * the offer.
 */
private const val NUMBER_OF_FREE_PROJECTS = 2

class ProjectsPresenter(
    private val ecosystemRepository: EcosystemRepository,
    private val projectRepository: ProjectRepository
) {

    /**
     * Position of the item whose check state was toggled last; onClickShare reads it.
     */
    private var selectedProjectPosition = 0
    /**
     * Holds the contest entry alongside the projects, so its indices match the positions the view
     * reports.
     */
    private var listOfProjects: MutableList<ProjectPreviewUi> = mutableListOf()
    private var view: ProjectsView? = null
    private var navigator: ProjectsNavigator? = null

    fun onViewAttached(view: ProjectsView, navigator: ProjectsNavigator) {
        this.view = view
        this.navigator = navigator

        loadListOfProjects()
        // The logged count is taken after loading, so it includes the contest entry.
        logEvent("my_works.add", "count", listOfProjects.size)
    }

    fun onViewDetached() {
        view = null
        navigator = null
    }

    private fun loadListOfProjects() {
        listOfProjects = projectRepository.getListOfProjects().toMutableList()
        view?.hideToolbarOptions()
        view?.enableStories()

        //Extra item of view type 2 for the RecyclerView, placed first or after the first project
        val emptyItem = ProjectPreviewUi().apply {
            viewType = VIEW_TYPE_CONTEST
        }
        when {
            // An empty list gets the contest entry at index 0, and any other list gets it at index
            // 1, so [A, B] becomes [A, contest, B].
            listOfProjects.isEmpty() -> {
                listOfProjects.add(emptyItem)
            }

            listOfProjects.isNotEmpty() -> {
                listOfProjects.add(1, emptyItem)
            }
        }

        // Every setListOfProjects call in this class comes right after removeTextChangeListener.
        view?.removeTextChangeListener()
        view?.setListOfProjects(listOfProjects)

        // The extra item is always there, so the list counts as empty when it holds nothing else.
        if (listOfProjects.all { it.viewType == VIEW_TYPE_CONTEST }) {
            view?.showLayoutEmptyContent()
        } else {
            view?.hideLayoutEmptyContent()
        }
    }

    fun onViewStarted() {

        // When this callback reports no purchase, it shows ads and also opens the start offer,
        // while the direct check below only toggles ads.
        ecosystemRepository.registerPurchaseListener(object : PurchasedCallback {
            //if purchase was successful => no need to open offer from main screen
            override fun isPurchase(productPurchased: Boolean) {
                if (productPurchased) { //if purchase was successful
                    view?.hideAds()
                } else {
                    view?.showAds()
                    navigator?.goToStartOffer()
                }
            }

            override fun isTrialActive(trialActive: Boolean) {
                //no need to handle
            }

        })

        logEvent("go_to_screen")
        logEvent("Go_to_the_screen", "name", "projects")

        if (ecosystemRepository.isProductPurchased()) {
            view?.hideAds()
        } else {
            view?.showAds()
        }
    }

    fun onItemClicked(position: Int) {
        // While selection mode is on, items have the active type, so a tap toggles the selection
        // instead of opening the editor.
        if (listOfProjects[position].viewType == ACTIVE_ITEM_VIEW_TYPE) {
            handleLongClickOnItem(position)
        } else {
            val id = listOfProjects[position].id
            //Navigate to project editing with argument id
            navigator?.goToEditProjectFromProjects(id)
        }
    }

    fun onItemTitleChanged(position: Int, inputName: String) {
        // Positions past the end are ignored.
        if (position >= listOfProjects.size) return

        // The in-memory name changes first, and the repository write is given an empty completion
        // callback.
        listOfProjects[position].name = inputName
        projectRepository.updateProjectNameById(
            listOfProjects[position].id,
            listOfProjects[position].name
        ) {}
    }

    fun onItemLongClicked(position: Int) {
        handleLongClickOnItem(position)
    }

    fun onItemOptionsClicked(position: Int) {
        handleLongClickOnItem(position)
    }

    private fun handleLongClickOnItem(position: Int) {
        selectedProjectPosition = position
        // Toggles the tapped item, then counts every checked item to decide whether selection mode
        // stays on.
        listOfProjects[position].isChecked = !listOfProjects[position].isChecked
        var countOfSelectedItems = 0
        for (project in listOfProjects) {
            if (project.isChecked) countOfSelectedItems++
        }

        // Если есть выделенные элементы показываем панель удаления и чекбоксы
        if (countOfSelectedItems != 0) {
            // At least one item is checked, so the screen enters selection mode, and every
            // inactive item is switched to the active type.
            view?.showToolbarOptions()
            view?.disableStories()
            for (project in listOfProjects) {
                if (project.viewType == INACTIVE_ITEM_VIEW_TYPE) {
                    project.viewType = ACTIVE_ITEM_VIEW_TYPE
                }
            }
        } else {
            view?.hideToolbarOptions()
            view?.enableStories()
            // Если нет выделенных элементов показываем меню
            for (project in listOfProjects) {
                // No item is checked, so selection mode ends: all flags are cleared and active
                // items go back to inactive.
                project.isChecked = false
                if (project.viewType == ACTIVE_ITEM_VIEW_TYPE) {
                    project.viewType = INACTIVE_ITEM_VIEW_TYPE
                }
            }
        }
        view?.removeTextChangeListener()
        view?.setListOfProjects(listOfProjects)
    }

    fun onCancelClicked() {
        // Возвращаем все в изначальное состояние
        for (project in listOfProjects) {
            // Makes the same full reset as the empty-selection branch, whatever is currently
            // selected.
            project.isChecked = false
            if (project.viewType == ACTIVE_ITEM_VIEW_TYPE) {
                project.viewType = INACTIVE_ITEM_VIEW_TYPE
            }
        }
        view?.hideToolbarOptions()
        view?.enableStories()
        view?.removeTextChangeListener()
        view?.setListOfProjects(listOfProjects)
    }

    fun onClickDelete() = view?.showDeleteDialog()

    fun onClickShare(context: Context) {
        logEvent("click_share")
        // Shares the item whose selection was toggled last, or the first checked one when that
        // item was unchecked.
        val uriPath = (listOfProjects[selectedProjectPosition].takeIf { it.isChecked }
            ?: listOfProjects.first { it.isChecked }).previewUri
        // If no item is checked, first() throws before this point. An absent URI path becomes an
        // empty path, and the file is shared through a FileProvider whose authority is the package
        // name plus ".provider".
        val uri = Uri.parse(uriPath)
        val path = uri.path ?: ""
        val file = File(path)
        val authorities = context.packageName + ".provider"
        val uriForFile = FileProvider.getUriForFile(context, authorities, file)
        val sharingTitle = context.getString(R.string.Share_Your_Design)
        view?.share(uriForFile, sharingTitle)
    }

    fun onClickPremium() {
        // Records the offer place before navigating, as the projects_limit and contest branches
        // also do.
        ecosystemRepository.setOfferPlace("premium")
        navigator?.goToStandardOffer()
    }

    fun onClickDialogOk() {
        logEvent("delete_project")
        view?.removeTextChangeListener()
        view?.hideDeleteDialog()

        // Collects the ids of all checked items.
        val listOfIds = mutableListOf<String>()
        for (project in listOfProjects) {
            if (project.isChecked) listOfIds.add(project.id)
        }

        // Once deletion completes, the list is reloaded, which hides the toolbar, re-enables
        // stories and inserts the contest entry again.
        projectRepository.deleteProjectsById(listOfIds) {
            loadListOfProjects()
        }
    }

    fun onClickDialogCancel() = view?.hideDeleteDialog()

    fun onTitleClicked() {
        Log.d("GGG", "onClickTitle()")
    }

    fun onSettingsClicked() = navigator?.goToSettings()

    fun onOutsideTheItemClicked() {
        onCancelClicked()
    }

    fun onKeyboardVisibilityChanged(open: Boolean) {
        // Focus is cleared only when the keyboard closes.
        if (!open) {
            view?.clearFocusEditText()
        }
    }

    fun onCreateProjectClicked() {
        if (listOfProjects.size >= NUMBER_OF_FREE_PROJECTS && !ecosystemRepository.isProductPurchased()) {
            ecosystemRepository.setOfferPlace("projects_limit")
            navigator?.goToStandardOffer()
        } else {
            navigator?.goToChooseScreen()
        }
    }

    /**
     * Purchasers get a logged banner event and go straight to the contest, while others get
     * "contest" as the offer place and see the contest offer.
     */
    fun onItemContestClicked() = if (ecosystemRepository.isProductPurchased()) {
        logEvent("competition.banner", "place", "projects")
        navigator?.goToContest()
    } else {
        ecosystemRepository.setOfferPlace("contest")
        navigator?.goToContestOffer()
    }

}

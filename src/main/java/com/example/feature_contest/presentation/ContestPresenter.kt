/*
 * Drives the contest screen: loads projects from ProjectRepository on attach, keeps a
 * single-choice selection in each project's viewType, and decides what the action button does.
 * View and navigator are held only between onViewAttached and onViewDetached. Every call through
 * them is null-safe, so calls after detaching do nothing on screen. The list given to the view is
 * the same instance the presenter mutates.
 */
package com.example.feature_contest.presentation

import android.content.Context

import com.example.feature_contest.R
import com.example.feature_contest.navigation.ContestNavigator
import com.example.shared_data.project.data.ProjectRepository
import com.example.shared_domain.entity.ProjectPreviewUi
import com.brimetor.ecosystem.data.logEvent

/**
 * Sentinel that no list index can equal.
 */
private const val NO_SELECTED_PROJECTS = -1

class ContestPresenter(
    private val projectRepository: ProjectRepository,
) {

    private var navigator: ContestNavigator? = null
    private var view: ContestView? = null

    private var listOfProjects: MutableList<ProjectPreviewUi> = mutableListOf()
    /**
     * Sent as-is to goToListOfApps unless the name field has been edited.
     */
    private var userName: String = "User name"

    fun onViewAttached(
        navigator: ContestNavigator,
        view: ContestView,
        context: Context,
    ) {
        this.view = view
        this.navigator = navigator

        loadListOfProjects(context)
    }

    fun onViewDetached() {
        view = null
        navigator = null
    }

    private fun loadListOfProjects(context: Context) {
        listOfProjects = projectRepository.getListOfProjects().toMutableList()
        view?.setListOfProjects(listOfProjects)

        toggleEmptyLayout(context)
    }

    private fun toggleEmptyLayout(context: Context) {
        val actionButtonText: String
        // An empty list labels the button start, which onActionButtonClicked routes to model
        // choice; otherwise the label is submit.
        if (listOfProjects.isEmpty()) {
            view?.showEmptyLayout()
            actionButtonText = context.getString(R.string.start)
        } else {
            view?.hideEmptyLayout()
            actionButtonText = context.getString(R.string.submit)
        }

        view?.setTextToActionButton(actionButtonText)
    }

    fun onCrossClicked() = navigator?.goToBackFromContest()

    fun onUserNameChanged(newUserName: String) {
        userName = newUserName
    }

    fun onActionButtonClicked(context: Context) =
        if (listOfProjects.isEmpty()) {
            navigator?.goToChoiceModel()
        } else {
            logEvent("submit")
            sendProjectsToEmail(context)
        }

    private fun sendProjectsToEmail(context: Context) {
        var selectedIndex = NO_SELECTED_PROJECTS
        // The last index with viewType 1 wins; after any click, onItemProjectClicked leaves at
        // most one.
        for (index in 0 until listOfProjects.size) {
            // viewType 1 marks the selected project
            if (listOfProjects[index].viewType == 1) {
                selectedIndex = index
            }
        }

        if (selectedIndex == NO_SELECTED_PROJECTS) {
            view?.showToast(context.getString(R.string.Selected_model))
        } else {
            // For example, selecting the third project passes selectedProjectPosition = 2.
            navigator?.goToListOfApps(selectedProjectPosition = selectedIndex, userName = userName)
        }
    }

    fun onItemProjectClicked(position: Int) {
        logEvent("choose.works")
        // Read before the reset loop, which would otherwise erase whether the clicked item was
        // selected. Example: with item 2 selected, tapping 2 clears all and leaves none selected;
        // tapping 0 clears all and selects only 0. A position outside the list throws.
        val clickedItemViewType = listOfProjects[position].viewType

        for (index in 0 until listOfProjects.size) {
            listOfProjects[index].viewType = 0
        }

        // Toggles the clicked project, leaving at most one selected
        if (clickedItemViewType == 1) {
            listOfProjects[position].viewType = 0
        } else {
            listOfProjects[position].viewType = 1
        }

        view?.setListOfProjects(listOfProjects)
    }
}

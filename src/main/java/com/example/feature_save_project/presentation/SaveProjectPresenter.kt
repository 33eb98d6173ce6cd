/*
 * Drives the save-project screen. On attach it loads the project by id and pushes its name and
 * preview path to the view. After that it answers view events by showing dialogs, renaming the
 * project through the repository, building a share URI, or asking the navigator to leave. View and
 * navigator are held only between onViewAttached and onViewDetached, and every call to them is a
 * safe call, so events that arrive after detach do nothing.
 */
package com.example.feature_save_project.presentation

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.text.Editable
import androidx.core.content.FileProvider
import com.example.feature_save_project.R
import com.example.feature_save_project.navigation.SaveProjectNavigator
import com.example.shared_data.project.data.ProjectRepository
import com.example.shared_domain.entity.ProjectUi
import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.ecosystem.data.logEvent
import java.io.File

class SaveProjectPresenter(
    private val ecosystemRepository: EcosystemRepository,
    private val projectRepository: ProjectRepository
) {

    private var view: SaveProjectView? = null
    private var navigator: SaveProjectNavigator? = null
    /**
     * Cached project from loadProject; when it is null, empty strings are used for name, path and
     * id.
     */
    private var project: ProjectUi? = null

    fun onViewAttached(view: SaveProjectView, navigator: SaveProjectNavigator, projectId: String) {
        this.view = view
        this.navigator = navigator

        loadProject(projectId)
    }

    fun onViewDetached() {
        view = null
        navigator = null
    }

    fun onViewStarted() {
        ecosystemRepository.setOfferPlace("offer_in_flow")
        logEvent("Go_to_the_screen", "name", "result")
        logEvent("go_to_screen")
    }

    private fun loadProject(projectId: String) {
        project = projectRepository.getProjectById(projectId)
        view?.setProjectName(project?.name ?: "")
        view?.setProjectPreview(project?.previewPath ?: "")
    }

    fun onShareClicked(context: Context) {
        logEvent("click_share")

        val path = Uri.parse(project?.previewPath ?: "").path ?: ""
        val previewFile = File(path)
        val uri: Uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            previewFile
        )

        view?.shareProject(uri, context.getString(R.string.Share_Your_Design))
    }

    fun onDialogOkClicked(inputProjectName: Editable?, resources: Resources) {
        logEvent("click_save")

        // An empty field falls back to the model_hint string as the saved name.
        val newName = if (inputProjectName?.isEmpty() == true) {
            resources.getString(R.string.model_hint)
        } else {
            inputProjectName.toString()
        }

        // The cached copy is renamed first so that the repository call below reads the new name
        // from it.
        project = project?.copy(name = newName)

        // The dialog closes and the project list opens only in the completion callback, so nothing
        // moves until the repository reports the rename done.
        projectRepository.updateProjectNameById(
            project?.id ?: "",
            project?.name ?: ""
        ) {
            view?.hideProjectNameDialog()
            navigator?.goToProjects()
        }
    }

    fun onDialogCancelClicked(): Unit? = view?.hideProjectNameDialog()

    fun onSaveClicked(): Unit? = view?.showProjectNameDialog()

    fun onCancelClicked(): Unit? = view?.showExitDialog()

    fun onContestParticipateClicked() {
        // Buyers go straight to the contest and the banner click is logged; others have the offer
        // place set to contest before being sent to the offer screen.
        if (ecosystemRepository.isProductPurchased()) {
            logEvent("competition.banner", "place", "result")
            navigator?.goToContest()
        } else {
            ecosystemRepository.setOfferPlace("contest")
            navigator?.goToContestOffer()
        }
    }

    fun onDialogExitOkClicked() {
        // Closes the name dialog as well, in case it is open, before navigating back.
        view?.hideExitDialog()
        view?.hideProjectNameDialog()
        navigator?.goToBackFromSaveProject()
    }

    fun onDialogExitCancelClicked(): Unit? = view?.hideExitDialog()
}

/*
 * Keeps the list of mail-capable apps and the logic behind the bottom sheet. onViewAttached stores
 * the view and navigator, then queries the PackageManager at once and pushes the list and the
 * empty state to the view. A tap resolves the selected project's preview file into a FileProvider
 * URI and asks the view to open the tapped package. onProjectSuccessfullySent then closes the
 * sheet and shows a success dialog.
 */
package com.example.feature_contest.presentation.apps

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.core.content.FileProvider

import com.example.feature_contest.domain.AppEntity
import com.example.feature_contest.navigation.ContestNavigator
import com.example.shared_data.project.data.ProjectRepository

import java.io.File

internal class ListOfAppsPresenter(
    private val projectRepository: ProjectRepository,
) {

    /**
     * Adapter positions index into this list, so its order must match the list handed to the view.
     */
    private var listOfApps = ArrayList<AppEntity>()

    private var view: ListOfAppsView? = null
    private var navigator: ContestNavigator? = null

    fun onViewAttached(view: ListOfAppsView, navigator: ContestNavigator, packageManager: PackageManager) {
        this.view = view
        this.navigator = navigator
        loadListOfApps(packageManager)
    }

    fun onViewDetached() {
        this.view = null
        this.navigator = null
    }

    private fun loadListOfApps(packageManager: PackageManager) {
        // Collects the apps that can handle a mailto link
        // Only the mailto scheme matters for resolving handlers; the address is never used.
        val uri = Uri.fromParts("mailto", "placeholder@mail.ru", null)
        val emailIntent = Intent(Intent.ACTION_SENDTO, uri)
        val resolveInfo = packageManager.queryIntentActivities(emailIntent, 0)

        // Each ResolveInfo becomes one AppEntity, so two matching activities from one package give
        // two rows.
        for (item in resolveInfo) {
            val icon = item.loadIcon(packageManager)
            val packageName = item.activityInfo.packageName
            val label = item.activityInfo.loadLabel(packageManager).toString()

            listOfApps.add(AppEntity(label = label, icon = icon, packageName = packageName))
        }

        when {
            listOfApps.isEmpty() -> view?.showEmptyApp()
            listOfApps.isNotEmpty() -> view?.hideEmptyApps()
        }

        view?.setListOfApps(listOfApps)
    }

    fun onItemAppClicked(context: Context, position: Int, selectedProjectPosition: Int?, name: String?) {

        // A null project position falls back to the first project. Only the path of the parsed
        // previewUri is used, as a local file path.
        val previewUri = Uri.parse(projectRepository.getListOfProjects()[selectedProjectPosition ?: 0].previewUri)
        val pathOfFile = previewUri.path ?: ""
        val file = File(pathOfFile)

        try {
            // The authority is the app package plus ".provider": for package "com.example.app" it
            // is "com.example.app.provider". If no declared provider covers the file, an exception
            // is thrown and logged by the catch.
            val photoURI = FileProvider.getUriForFile(
                context,
                context.packageName + ".provider",
                file
            )
            val appPackageName = listOfApps[position].packageName
            view?.openAppByPackageName(appPackageName, name!!, photoURI)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun onProjectSuccessfullySent() {
        // The sheet is closed first, then the success dialog is shown.
        navigator?.goToBack()
        navigator?.goToSendSuccessDialog()
    }


}

/*
 * Operations a presenter drives on the projects screen: the project list, the text field and its
 * listener, toolbar options, ads, the delete dialog, sharing a file by Uri, the empty state and
 * the stories strip.
 */
package com.example.feature_projects.presentation

import android.net.Uri
import com.example.shared_domain.entity.ProjectPreviewUi

interface ProjectsView {
    fun setListOfProjects(projects: List<ProjectPreviewUi>)
    fun clearFocusEditText()
    fun removeTextChangeListener()
    fun showToolbarOptions()
    fun hideToolbarOptions()
    fun showAds()
    fun hideAds()
    fun showDeleteDialog(): Unit?
    fun hideDeleteDialog(): Unit?
    fun share(uri: Uri, name: String)
    fun showLayoutEmptyContent()
    fun hideLayoutEmptyContent()
    fun enableStories()
    fun disableStories()
}

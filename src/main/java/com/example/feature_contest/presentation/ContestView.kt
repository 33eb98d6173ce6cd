/*
 * Screen operations ContestPresenter calls; ContestFragment implements them with its adapter,
 * button, toast and empty layout.
 */
package com.example.feature_contest.presentation

import com.example.shared_domain.entity.ProjectPreviewUi

interface ContestView {
    fun setListOfProjects(listOfProjects: MutableList<ProjectPreviewUi>)

    fun setTextToActionButton(text: String)

    fun showToast(text: String)

    fun showEmptyLayout()

    fun hideEmptyLayout()
}

/*
 * Calls the presenter makes into its screen; the Unit? returns let implementations return nullable
 * safe calls on dialogs and fields directly.
 */
package com.example.feature_save_project.presentation

import android.net.Uri

interface SaveProjectView {
    fun setProjectName(name: String): Unit?
    fun setProjectPreview(path: String)
    fun showProjectNameDialog(): Unit?
    fun hideProjectNameDialog(): Unit?
    fun showExitDialog(): Unit?
    fun hideExitDialog(): Unit?
    fun shareProject(uri: Uri, name: String)
}

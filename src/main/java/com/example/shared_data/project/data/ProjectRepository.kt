/*
 * Passes each project call unchanged to ProjectDataSource, so callers get the same behaviour.
 * Saves, renames, deletes and updates run asynchronously and call onSuccess only after the
 * transaction commits. The two reads run synchronously, and the single-project read throws when
 * the id is missing.
 */
package com.example.shared_data.project.data

import com.example.shared_domain.entity.ProjectPreviewUi
import com.example.shared_domain.entity.ProjectUi

class ProjectRepository(private val dataSource: ProjectDataSource) {

    fun saveProject(project: ProjectUi, onSuccess: () -> Unit) {
        dataSource.saveProject(project, onSuccess)
    }

    fun updateProjectNameById(id: String, name: String, onSuccess: () -> Unit) {
        dataSource.updateProjectNameById(id, name, onSuccess)
    }

    fun getProjectById(id: String): ProjectUi {
        return dataSource.getProjectById(id)
    }

    fun getListOfProjects(): List<ProjectPreviewUi> {
        return dataSource.getListOfProjects()
    }

    fun deleteProjectsById(listOfId: List<String>, onSuccess: () -> Unit) {
        dataSource.deleteProjectsById(listOfId, onSuccess)
    }

    fun updateProject(project: ProjectUi, onSuccess: () -> Unit) {
        dataSource.updateProject(project, onSuccess)
    }
}

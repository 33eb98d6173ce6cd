/*
 * Converts projects between the UI model and Realm records. Writes go through
 * executeTransactionAsync: the block builds or edits ProjectDto objects off the calling thread,
 * and the success lambda calls the caller's onSuccess after commit. The error lambda only prints
 * the stack trace, so onSuccess is not called when a write fails. Each layer is stored as a
 * LayerDto that owns freshly created BrushDto, CheckedPositionDto and VectorDto objects, keeping
 * the order of layers and vectors. Reads query the Realm instance directly and convert with
 * toProjectUi or toProjectPreview.
 */
package com.example.shared_data.project.data

import com.example.shared_data.data.toProjectPreview
import com.example.shared_data.data.toProjectUi
import com.example.shared_domain.entity.ProjectPreviewUi
import com.example.shared_domain.entity.ProjectUi
import io.realm.Realm
import io.realm.RealmList
import java.io.File

class ProjectDataSource(private val realm: Realm) {

    /**
     * Always creates a new ProjectDto, even when a record with this id already exists;
     * updateProject is the method that reuses a matching record.
     */
    fun saveProject(project: ProjectUi, onSuccess: () -> Unit) {
        realm.executeTransactionAsync({ transactionRealm ->
            val projectDto = transactionRealm.createObject(ProjectDto::class.java)
            projectDto.id = project.id
            projectDto.name = project.name
            projectDto.previewPath = project.previewPath
            projectDto.modelPosition = project.modelPosition
            projectDto.modelPath = project.modelPath
            // This list is filled inside the transaction and assigned to the project only after
            // every layer is built, so the stored layers keep the order of project.layers.
            val layers = RealmList<LayerDto>()
            project.layers.forEach { layer ->
                val vectors = RealmList<VectorDto>()
                layer.listOfVectors.forEach { vector ->
                    val vectorDto = transactionRealm.createObject(VectorDto::class.java).apply {
                        x1 = vector.x1
                        y1 = vector.y1
                        x2 = vector.x2
                        y2 = vector.y2
                    }
                    vectors.add(vectorDto)
                }
                val brushDto = transactionRealm.createObject(BrushDto::class.java).apply {
                    // A layer without a brush still gets a BrushDto, with an empty file name and
                    // an alpha, color and width of 0.
                    fileName = layer.brush?.fileName ?: ""
                    alpha = layer.brush?.alpha ?: 0
                    color = layer.brush?.color ?: 0
                    width = layer.brush?.width ?: 0
                }
                val checkedPositionDto =
                    transactionRealm.createObject(CheckedPositionDto::class.java).apply {
                        type = layer.checkedPosition.type
                        item = layer.checkedPosition.item
                        size = layer.checkedPosition.size
                    }
                val layerDto = transactionRealm.createObject(LayerDto::class.java).apply {
                    imagePath = layer.imagePath
                    brush = brushDto
                    listOfVectors = vectors
                    checkedPosition = checkedPositionDto
                }
                layers.add(layerDto)
            }
            projectDto.listOfLayers = layers
        }, {
            onSuccess()
        }, { error ->
            error.printStackTrace()
        })
    }

    /**
     * Renames the first record with this id. If no record matches, nothing changes, and onSuccess
     * is still called once the empty transaction commits.
     */
    fun updateProjectNameById(id: String, name: String, onSuccess: () -> Unit) {
        realm.executeTransactionAsync({ transactionRealm ->
            val project = transactionRealm.where(ProjectDto::class.java).equalTo("id", id).findFirst()
            project?.name = name
        }, {
            onSuccess()
        }, { error ->
            error.printStackTrace()
        })
    }

    /**
     * Runs synchronously on the thread that owns the Realm instance. It throws
     * IllegalArgumentException when no record has this id, and uses the first record found when
     * several share it.
     */
    fun getProjectById(id: String): ProjectUi {
        val dto = realm.where(ProjectDto::class.java).equalTo("id", id).findFirst() ?: throw IllegalArgumentException("Not found project by this id")
        return dto.toProjectUi()
    }

    fun getListOfProjects(): List<ProjectPreviewUi> {
        // Returns an empty list when no projects are stored.
        val dto =  realm.where(ProjectDto::class.java).findAll()
        return dto.map { it.toProjectPreview() }
    }

    /**
     * For each id, deletes the preview image file and then the record, all in one transaction. Ids
     * with no matching record get no record deletion.
     */
    fun deleteProjectsById(listOfId: List<String>, onSuccess: () -> Unit) {
        realm.executeTransactionAsync({ transactionRealm ->
            listOfId.forEach { id ->
                val dto = transactionRealm.where(ProjectDto::class.java).equalTo("id", id).findFirst()
                // Skip the 7-character URI prefix of the stored preview path to get a file path
                val previewPath = dto?.previewPath?.substring(7) ?: ""
                // File.delete returns false instead of throwing when the file is missing, so a
                // missing preview does not stop the record from being deleted.
                File(previewPath).delete()
                dto?.deleteFromRealm()
            }
        }, {
            onSuccess()
        }, { error ->
            error.printStackTrace()
        })
    }

    /**
     * Writes the same fields and layer graph as saveProject, but onto an existing record when one
     * matches the id. When none matches, it creates a new record, so it acts as save-or-replace.
     */
    fun updateProject(project: ProjectUi, onSuccess: () -> Unit) {
        realm.executeTransactionAsync({ transactionRealm ->
            val projectDto = transactionRealm.where(ProjectDto::class.java).equalTo("id", project.id).findFirst() ?: transactionRealm.createObject(ProjectDto::class.java)
            projectDto.id = project.id
            projectDto.name = project.name
            projectDto.previewPath = project.previewPath
            projectDto.modelPosition = project.modelPosition
            projectDto.modelPath = project.modelPath
            val layers = RealmList<LayerDto>()
            project.layers.forEach { layer ->
                val vectors = RealmList<VectorDto>()
                layer.listOfVectors.forEach { vector ->
                    val vectorDto = transactionRealm.createObject(VectorDto::class.java).apply {
                        x1 = vector.x1
                        y1 = vector.y1
                        x2 = vector.x2
                        y2 = vector.y2
                    }
                    vectors.add(vectorDto)
                }
                val brushDto = transactionRealm.createObject(BrushDto::class.java).apply {
                    fileName = layer.brush?.fileName ?: ""
                    alpha = layer.brush?.alpha ?: 0
                    color = layer.brush?.color ?: 0
                    width = layer.brush?.width ?: 0
                }
                val checkedPositionDto =
                    transactionRealm.createObject(CheckedPositionDto::class.java).apply {
                        type = layer.checkedPosition.type
                        item = layer.checkedPosition.item
                        size = layer.checkedPosition.size
                    }
                val layerDto = transactionRealm.createObject(LayerDto::class.java).apply {
                    imagePath = layer.imagePath
                    brush = brushDto
                    listOfVectors = vectors
                    checkedPosition = checkedPositionDto
                }
                layers.add(layerDto)
            }
            // The whole layer list is replaced, so layers left out of project.layers are no longer
            // linked to this project.
            projectDto.listOfLayers = layers
        }, {
            onSuccess()
        }, { error ->
            error.printStackTrace()
        })
    }
}

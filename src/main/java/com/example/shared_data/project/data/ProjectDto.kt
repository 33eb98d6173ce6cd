/*
 * Realm-stored project record; the defaults give the no-argument constructor Realm needs for this
 * open class.
 */
package com.example.shared_data.project.data

import io.realm.RealmList
import io.realm.RealmObject

open class ProjectDto(
    var name: String = "",
    var previewPath: String = "",
    var id: String = "",
    var modelPosition: Int = 0,
    var modelPath: String = "",
    var listOfLayers: RealmList<LayerDto> = RealmList()
) : RealmObject()

/*
 * Realm-stored layer with an image path, its vectors, and an optional brush and checked position,
 * all converted by toLayerUi.
 */
package com.example.shared_data.project.data

import io.realm.RealmList
import io.realm.RealmObject

open class LayerDto(
    var imagePath: String = "",
    var listOfVectors: RealmList<VectorDto> = RealmList(),
    var brush: BrushDto? = null,
    var checkedPosition: CheckedPositionDto? = null
) : RealmObject()

/*
 * Converts Realm-stored project DTOs to UI entities and back. Reading a ProjectDto into a
 * ProjectUi maps each layer, and within it each vector, brush and checked position. A ProjectDto
 * can also be reduced to a lighter preview of id, name and preview path.
 */
package com.example.shared_data.data

import com.example.shared_data.project.data.BrushDto
import com.example.shared_data.project.data.CheckedPositionDto
import com.example.shared_data.project.data.LayerDto
import com.example.shared_data.project.data.ProjectDto
import com.example.shared_data.project.data.VectorDto
import com.example.shared_domain.entity.BrushUi
import com.example.shared_domain.entity.CheckedPositionUi
import com.example.shared_domain.entity.LayerUi
import com.example.shared_domain.entity.ProjectPreviewUi
import com.example.shared_domain.entity.ProjectUi
import com.example.shared_domain.entity.VectorUi

/**
 * Only the scalar fields are copied, so the ProjectUi's layers are not passed to the ProjectDto.
 */
fun ProjectUi.toProjectDto(): ProjectDto {
    return ProjectDto(
        name = name,
        previewPath = previewPath,
        id = id,
        modelPosition = modelPosition,
        modelPath = modelPath
    )
}

fun ProjectDto.toProjectUi(): ProjectUi {
    return ProjectUi(
        name = name,
        previewPath = previewPath,
        layers = listOfLayers.map { it.toLayerUi() }.toMutableList(),
        id = id,
        modelPosition = modelPosition,
        modelPath = modelPath
    )
}

fun LayerDto.toLayerUi(): LayerUi {
    return LayerUi(
        imagePath = imagePath,
        listOfVectors = listOfVectors.map { it.toVectorUi() },
        brush = brush?.toBrushUi(),
        checkedPosition = checkedPosition?.toCheckedPositionUi()?: CheckedPositionUi()
    )
}

fun VectorDto.toVectorUi(): VectorUi {
    return VectorUi(
        x1 = x1,
        y1 = y1,
        x2 = x2,
        y2 = y2
    )
}

fun BrushDto.toBrushUi(): BrushUi {
    return BrushUi(
        fileName = fileName,
        alpha = alpha,
        color = color,
        width = width
    )
}

fun ProjectDto.toProjectPreview(): ProjectPreviewUi {
    return ProjectPreviewUi(
        id = id,
        previewUri = previewPath,
        name = name
    )
}

fun CheckedPositionDto.toCheckedPositionUi(): CheckedPositionUi {
    return CheckedPositionUi(
        type = type,
        item = item,
        size = size
    )
}

/*
 * Only checkedPosition has no default, so callers must always supply it.
 */
package com.example.shared_domain.entity

data class LayerUi(
    val imagePath: String = "",
    val listOfVectors: List<VectorUi> = listOf(),
    val brush: BrushUi? = null, val checkedPosition: CheckedPositionUi
)

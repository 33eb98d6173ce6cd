/*
 * Immutable project fields, but the layers list is mutable, so layers can change in place.
 */
package com.example.shared_domain.entity

data class ProjectUi(val name: String = "", val previewPath: String = "", val layers: MutableList<LayerUi> = mutableListOf(),
                     val id: String = "",
                     val modelPosition: Int = 0, val modelPath: String = "")

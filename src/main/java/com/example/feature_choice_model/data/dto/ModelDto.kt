/*
 * Raw model entry as parsed from the JSON asset, holding relative asset paths.
 */
package com.example.feature_choice_model.data.dto

data class ModelDto(
    val path: String,
    val model: String
)

/*
 * Model entry whose path and model fields hold full asset URIs, ready to load.
 */
package com.example.feature_choice_model.domain

data class ModelUi(val path: String, val model: String)

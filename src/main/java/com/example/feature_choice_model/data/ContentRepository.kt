/*
 * Loads the model list from a fixed asset file and maps each entry to its UI form, keeping the
 * file's order.
 */
package com.example.feature_choice_model.data

import android.content.res.AssetManager

import com.example.feature_choice_model.content.toModelUi
import com.example.feature_choice_model.domain.ModelUi

private const val LIST_OF_MODELS_PATH = "list_of_models.json"

class ContentRepository(
    private val dataSource: ContentDataSource
) {
    fun getListOfModels(assetManager: AssetManager): List<ModelUi> {
        return dataSource.getContent(assetManager, LIST_OF_MODELS_PATH)
            .map { it.toModelUi() }
    }
}

/*
 * Loads the brush asset list and maps each entry to a preview, choosing per entry whether its lock
 * may show.
 */
package com.example.feature_edit_project.feature_brushes.data

import android.content.res.AssetManager
import com.example.feature_edit_project.feature_brushes.domain.BrushPreviewUi

private const val BRUSHES_FILE_NAME = "paint/paint_list.json"

class BrushesRepository(
    private val dataSources: BrushesDataSources
) {
    fun getListOfBrushes(assetManager: AssetManager, isLockVisible: Boolean, color: Int): List<BrushPreviewUi> {
        return buildList {
            // The list keeps the asset order, so the index decides locking.
            dataSources.getListOfBrushes(assetManager, BRUSHES_FILE_NAME).forEachIndexed { index, brushDto ->
                // The first three brushes never show a lock.
                val brush = if (index < 3) {
                    brushDto.toBrushUi(false, color)
                } else {
                    // For example, with isLockVisible true, indexes 0 to 2 get false and index 3
                    // onward gets true.
                    brushDto.toBrushUi(isLockVisible, color)
                }
                
                add(brush)
            }
        }
    }
}

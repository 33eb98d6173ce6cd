/*
 * Callbacks the presenter uses to show rendered bitmaps and to receive a finished stroke's vectors
 * with its brush.
 */
package com.example.feature_edit_project.feature_canvas

import android.graphics.Bitmap

import com.example.shared_domain.entity.BrushUi
import com.example.shared_domain.entity.VectorUi

interface CanvasView {
    fun setDrawingImage(image: Bitmap)
    fun setLiveDrawingImage(image: Bitmap)
    fun sendListOfVectors(vectors: MutableList<VectorUi>, brush: BrushUi)
    fun setClothesImage(image: Bitmap)
}

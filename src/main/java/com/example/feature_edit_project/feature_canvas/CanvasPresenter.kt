/*
 * Turns touch input into brush strokes on fixed 1024x2048 bitmaps and pushes the results to an
 * attached CanvasView. The caller maps each touch with onTouchStart, then calls actionDownDraw on
 * the first touch, actionMoveDraw on each move, and actionUp at the end, which hands the stroke's
 * vectors to the view. Committed layers are redrawn into drawingBitmap from their stored vectors.
 * Clothes layers are stacked into one bitmap as their images arrive. makeScreenShoot flattens
 * everything into one image file.
 */
package com.example.feature_edit_project.feature_canvas

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.example.feature_edit_project.feature_canvas.utils.loadBitmap
import com.example.shared_domain.entity.BrushUi
import com.example.shared_domain.entity.LayerUi
import com.example.shared_domain.entity.VectorUi
import com.example.shared_utils.FileGenerator

import kotlin.math.sqrt

class CanvasPresenter {
    /**
     * Brush image stamped along strokes by image brushes; it is first set in actionDownDraw, so
     * actionMoveDraw must not run before it.
     */
    private lateinit var liveBrush: Bitmap
    private var liveDrawPaint: Paint? = null
    private var view: CanvasView? = null
    private var liveDrawPath: Path? = null
    private var currentActionMoveX: Float = 0f
    private var currentActionMoveY: Float = 0f
    private var touchStartX: Float = 0f
    private var touchStartY: Float = 0f
    /**
     * Loaded and expected clothes image counts; when they match, the composite is shown and both
     * are reset to zero. Each change of the clothes layers also resets them and counts up
     * clothesChange, as onDestroy does, so images still loading for an earlier change are dropped.
     */
    private var clothesLoadedCount: Int = 0
    private var clothesLayerSize: Int = 0
    private var clothesChange: Int = 0

    /**
     * All buffers share the 1024x2048 space that touch coordinates are mapped into.
     */
    private val clotheBitmapMutable = Bitmap.createBitmap(1024, 2048, Bitmap.Config.ARGB_8888)
    private val clotheCanvasMutable = Canvas(clotheBitmapMutable)

    /**
     * The view only gets this copy, so it never shows a clothes composite whose images are still
     * loading.
     */
    private val clotheBitmapImmutable = Bitmap.createBitmap(1024, 2048, Bitmap.Config.ARGB_8888)
    private val clotheCanvasImmutable = Canvas(clotheBitmapImmutable)

    /**
     * Holds the stroke in progress; cleared on start, on a second pointer and on release.
     */
    private val liveDrawingBitmap = Bitmap.createBitmap(1024, 2048, Bitmap.Config.ARGB_8888)
    private val liveDrawingCanvas = Canvas(liveDrawingBitmap)

    private val drawingBitmap = Bitmap.createBitmap(1024, 2048, Bitmap.Config.ARGB_8888)
    private val drawingCanvas = Canvas(drawingBitmap)

    private var previousActionMoveX: Float = 0f
    private var previousActionMoveY: Float = 0f
    /**
     * Kept so actionPointerDown can redraw the committed layers without new input.
     */
    private var layers: List<LayerUi> = mutableListOf()
    /**
     * Points of the current stroke only; replaced on each actionDownDraw and sent to the view by
     * actionUp.
     */
    private var vectors: MutableList<VectorUi> = mutableListOf()

    /**
     * Screen size and top-left offset of the displayed image, taken from its matrix; onTouchStart
     * uses them to map screen points to bitmap pixels.
     */
    private var scaleImageWidth: Float = 0f
    private var scaleImageHeight: Float = 0f
    private var scaleImageLeftPoint: Float = 0f
    private var scaleImageTopPoint: Float = 0f

    var brush = BrushUi("file:///android_asset/paint/marker_active.png", 255, 2, 2)

    fun onViewAttached(view: CanvasView) {
        this.view = view
    }

    fun onViewDetached() {
        this.view = null
    }

    fun onDestroy() {
        // Clothes images still loading are dropped, as they would be drawn into recycled bitmaps.
        clothesChange++
        clotheBitmapMutable.recycle()
        clotheBitmapImmutable.recycle()
        liveDrawingBitmap.recycle()
        drawingBitmap.recycle()
    }

    private fun initPaint(resources: Resources) {
        liveDrawPaint = brush.toPaint(resources)
        liveDrawPath = Path()

        // The live layer is cleared so no earlier stroke shows under the new paint.
        liveDrawingCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
    }

    fun onTouchStart(x: Float, y: Float, resources: Resources) {
        if (liveDrawPaint == null) {
            initPaint(resources)
        }
        // Map view coordinates onto the 1024x2048 drawing surface
        touchStartX = (1024 * (x - scaleImageLeftPoint) / scaleImageWidth)
        // Example: width 512 at left 10, x = 266 gives 1024 * 256 / 512 = 512.
        touchStartY = (2048 * (y - scaleImageTopPoint) / scaleImageHeight)
    }

    fun actionDownDraw(resources: Resources, context: Context) {
        liveBrush = brush.toBitmap(resources, context)

        liveDrawPaint = brush.toPaint(resources)

        // A new list rather than clear(), because the previous list may have been handed to the
        // view by actionUp.
        vectors = mutableListOf()
        liveDrawPath = Path()
        liveDrawPath?.moveTo(touchStartX, touchStartY)

        currentActionMoveX = touchStartX
        currentActionMoveY = touchStartY

        previousActionMoveX = currentActionMoveX
        previousActionMoveY = currentActionMoveY
    }

    /**
     * touchStartX/Y holds the newest mapped point and currentActionMoveX/Y the previous one, which
     * becomes the curve's control point. The curve ends at their midpoint. Example: previous
     * (100,100) and new (200,100) give control (100,100) and end (150,100).
     */
    fun actionMoveDraw() {
        val x1: Float = currentActionMoveX
        val y1: Float = currentActionMoveY
        val x2 = (touchStartX + x1) / 2
        val y2 = (touchStartY + y1) / 2
        liveDrawPath!!.quadTo(x1, y1, x2, y2)

        previousActionMoveX = currentActionMoveX
        previousActionMoveY = currentActionMoveY

        if (brush.isMarker) {
            handleMarkerBrush(x2, y2)
        } else if (brush.isEraser) {
            handleEraserBrush(x2, y2)
        } else {
            handleImageBrush(x2, y2)
        }
        // The new point becomes the previous point for the next move.
        currentActionMoveX = touchStartX
        currentActionMoveY = touchStartY
    }

    private fun handleMarkerBrush(x2: Float, y2: Float) {
        vectors.add(VectorUi(currentActionMoveX, currentActionMoveY, x2, y2))

        // The whole path is redrawn on a cleared live layer each move, so the marker shows as one
        // continuous path.
        liveDrawingCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        liveDrawingCanvas.drawPath(liveDrawPath!!, liveDrawPaint!!)

        view?.setLiveDrawingImage(liveDrawingBitmap)
    }

    private fun handleEraserBrush(x2: Float, y2: Float) {
        vectors.add(VectorUi(currentActionMoveX, currentActionMoveY, x2, y2))
        // Eraser strokes go straight onto the committed drawing rather than the live layer.
        drawingCanvas.drawPath(liveDrawPath!!, liveDrawPaint!!)
        view?.setDrawingImage(drawingBitmap)
    }

    private fun handleImageBrush(x2: Float, y2: Float) {
        // Number of brush stamps needed to fill the gap between two touch points
        val tendencyCount =
            2 * sqrt(((touchStartX - previousActionMoveX) * (touchStartX - previousActionMoveX) + (touchStartY - previousActionMoveY) * (touchStartY - previousActionMoveY)).toDouble()) / liveBrush.width
        // tendencyCount is twice the distance moved divided by the brush bitmap width. Example:
        // 100 px moved with a 50 px brush gives 4. Offsets are then a quarter of the move, and i =
        // 0..4 stamps five times from the new point back to the previous one.
        if (tendencyCount > 1) {
            val offsetX = (touchStartX - previousActionMoveX) / tendencyCount
            val offsetY = (touchStartY - previousActionMoveY) / tendencyCount
            for (i in 0..tendencyCount.toInt()) {
                val tendencyX = (touchStartX - i * offsetX).toFloat()
                val tendencyY = (touchStartY - i * offsetY).toFloat()
                liveDrawingCanvas.drawBitmap(
                    this@CanvasPresenter.liveBrush,
                    tendencyX - brush.width / 2, tendencyY - brush.width / 2, null
                )
                // Stored coordinates are already shifted by half the brush width, so drawPath
                // later stamps at x1, y1 with no shift.
                vectors.add(
                    VectorUi(
                        tendencyX - brush.width / 2,
                        tendencyY - brush.width / 2,
                        x2, y2
                    )
                )
            }
        } else {
            // For a short move, one stamp is placed at the previous point.
            liveDrawingCanvas.drawBitmap(
                this@CanvasPresenter.liveBrush,
                currentActionMoveX - brush.width / 2, currentActionMoveY - brush.width / 2, null
            )
            vectors.add(
                VectorUi(
                    currentActionMoveX - brush.width / 2,
                    currentActionMoveY - brush.width / 2, x2, y2
                )
            )
        }
        view?.setLiveDrawingImage(liveDrawingBitmap)
    }

    /**
     * Reads the scale and translation entries of the image matrix.
     */
    fun onImageMatrixReady(matrix: Matrix?, minWidth: Int, minHeight: Int) {
        val matrixValues = FloatArray(9)
        matrix?.getValues(matrixValues)
        scaleImageWidth = minWidth * (matrixValues[Matrix.MSCALE_X])
        scaleImageHeight = minHeight * matrixValues[Matrix.MSCALE_Y]
        scaleImageLeftPoint = matrixValues[Matrix.MTRANS_X]
        scaleImageTopPoint = matrixValues[Matrix.MTRANS_Y]
    }

    private fun onClothesLayersChanged(context: Context, layers: List<LayerUi>) {
        // The composite is cleared each time, so old clothes do not remain under a new set.
        clotheCanvasMutable.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        clothesLoadedCount = 0
        clothesLayerSize = 0
        val change = ++clothesChange
        var isLayersEmpty = true
        for (item in layers) {
            if (item.imagePath.isNotEmpty()) {
                // Counts only layers with an image path, which is the number of callbacks
                // imageClotheLoadedSuccess waits for.
                clothesLayerSize++
                item.imagePath.loadBitmap(context) { bitmap ->
                    if (change == clothesChange) imageClotheLoadedSuccess(bitmap)
                }
                isLayersEmpty = false
            }
        }

        // With no images to load, no callback will come, so the cleared composite is shown here.
        if (isLayersEmpty) {
            clotheCanvasImmutable.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            clotheCanvasImmutable.drawBitmap(clotheBitmapMutable, 0f, 0f, null)
            view?.setClothesImage(clotheBitmapImmutable)
        }
    }

    /**
     * Each loaded image is drawn over the previous ones in the order the callbacks arrive.
     */
    private fun imageClotheLoadedSuccess(bitmap: Bitmap) {
        clothesLoadedCount++
        clotheCanvasMutable.drawBitmap(bitmap, 0f, 0f, null)

        if (clothesLayerSize == clothesLoadedCount) {
            clotheCanvasImmutable.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            clotheCanvasImmutable.drawBitmap(clotheBitmapMutable, 0f, 0f, null)
            view?.setClothesImage(clotheBitmapImmutable)
            clothesLoadedCount = 0
            clothesLayerSize = 0
        }
    }

    /**
     * A second pointer drops the stroke in progress and redraws the stored layers over it.
     */
    fun actionPointerDown(resources: Resources, context: Context) {
        vectors.clear()
        liveDrawingCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        onDrawLayersChanged(layers, resources, context)
    }

    fun actionUp() {
        if (vectors.isNotEmpty()) {
            // Sent with a copy of the brush so later changes to the brush property do not change
            // the sent object.
            view?.sendListOfVectors(vectors, brush.copy())
        }
        liveDrawingCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
    }

    /**
     * isDrawChanged chooses between brush layers and clothes layers.
     */
    fun onLayersChanged(layers: List<LayerUi>, isDrawChanged: Boolean, context: Context) {
        if (isDrawChanged) {
            onDrawLayersChanged(layers, context.resources, context)
        } else if (!isDrawChanged) {
            onClothesLayersChanged(context, layers)
        }
    }

    /**
     * The drawing is cleared and rebuilt from every brush layer, so this list is its only source
     * of content.
     */
    private fun onDrawLayersChanged(layers: List<LayerUi>, resources: Resources, context: Context) {
        this.layers = layers
        drawingCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        layers.forEach { layer ->
            if (layer.isDrawnWithBrush()) {
                drawPath(layer.listOfVectors, layer.brush!!, resources, context)
            }
        }
        view?.setDrawingImage(drawingBitmap)
    }

    /**
     * Brush layers have no image path, at least one vector and a brush. This guarantees that
     * drawPath's vectors[0] exists.
     */
    private fun LayerUi.isDrawnWithBrush() =
        imagePath.isEmpty() && listOfVectors.isNotEmpty() && brush != null

    private fun drawPath(
        vectors: List<VectorUi>,
        brush: BrushUi,
        resources: Resources,
        context: Context,
    ) {
        // The first vector only sets the start point. Each later one adds a quadratic curve from
        // its x1, y1 control point to its x2, y2 end.
        val path = Path()
        path.moveTo(vectors[0].x1, vectors[0].y1)

        for (i in 1 until vectors.size) {
            path.quadTo(vectors[i].x1, vectors[i].y1, vectors[i].x2, vectors[i].y2)
        }
        if (brush.isMarker) {
            drawingCanvas.drawPath(path, brush.toPaint(resources))
        } else if (brush.isEraser) {
            drawingCanvas.drawPath(
                path,
                brush.toPaint(resources),
            )
        } else {
            // Image brushes ignore the path and stamp their bitmap at every stored vector.
            val b = brush.toBitmap(resources, context)
            vectors.forEach {
                drawingCanvas.drawBitmap(b, it.x1, it.y1, null)
            }
        }
        view?.setDrawingImage(drawingBitmap)
    }

    /**
     * Layers are drawn bottom to top: the background (scaled to 1024x2048, or white), the drawing,
     * the clothes, then the model. The model must be a BitmapDrawable. The result is handed to
     * FileGenerator, and its returned path is passed back.
     */
    fun makeScreenShoot(context: Context, model: Drawable, background: Bitmap?): String {
        val resBitmap = Bitmap.createBitmap(1024, 2048, Bitmap.Config.ARGB_8888)
        val resCanvas = Canvas(resBitmap)

        if (background == null) {
            resCanvas.drawColor(Color.WHITE)
        } else {
            resCanvas.drawBitmap(
                Bitmap.createScaledBitmap(
                    background,
                    1024,
                    2048,
                    false,
                ), 0f, 0f, null
            )
        }
        resCanvas.drawBitmap(drawingBitmap, 0f, 0f, null)
        resCanvas.drawBitmap(clotheBitmapMutable, 0f, 0f, null)
        resCanvas.drawBitmap((model as BitmapDrawable).bitmap, 0f, 0f, null)
        return FileGenerator().getFilePathFromBitmap(resBitmap, context)
    }
}

/*
 * Shows a model image with drawing, live-drawing and clothes layers stacked over it, and routes
 * touches on the model either to the presenter for drawing or to a MotionHandler for dragging and
 * pinch zoom. The draw flag, set from outside through setDraw, chooses the route for single-finger
 * gestures. At the end of each gesture MotionHandler.fixing produces one matrix, which is applied
 * to all four image layers and passed to the presenter. Loading a model raises a one-shot flag, so
 * the next touch-end handling centres the image first. The fragment must sit inside a
 * MainFragment, because brushes, vectors, zoom visibility and action-up events go through casts to
 * that parent.
 */
package com.example.feature_edit_project.feature_canvas

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.example.feature_edit_project.R
import com.example.feature_edit_project.databinding.FragmentCanvasBinding
import com.example.feature_edit_project.feature_canvas.utils.MotionHandler
import com.example.feature_edit_project.feature_canvas.utils.TouchDetector
import com.example.feature_edit_project.feature_canvas.utils.invokeTouchEvent
import com.example.feature_edit_project.feature_canvas.utils.loadBitmap
import com.example.feature_edit_project.feature_main.presentation.MainFragment
import com.example.shared_domain.entity.BrushUi
import com.example.shared_domain.entity.LayerUi
import com.example.shared_domain.entity.VectorUi
import com.example.shared_utils.hide
import com.example.shared_utils.show

class CanvasFragment : Fragment(), CanvasView {
    /**
     * Created with the fragment rather than the view, so it outlives view recreation and is
     * released only in onDestroy.
     */
    private val presenter = CanvasPresenter()

    private val motionCalculator = MotionHandler()

    /**
     * When true, single-finger gestures draw; when false, they drag the image.
     */
    private var draw = false

    //ViewBinding
    private var _binding: FragmentCanvasBinding? = null
    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    //Cycle
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    )
            : View? {
        _binding = FragmentCanvasBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view starts in move/zoom mode, whatever the value was before.
        draw = false
        imageMovementAndZoom()

        // Runs after the touch handlers are attached, so the presenter gets a view that already
        // has its listeners.
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaches the presenter while the binding still exists; the binding is cleared only
        // afterwards.
        presenter.onViewDetached()

        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    fun onLayersChanged(
        layers: List<LayerUi>,
        isDrawChanged: Boolean
    ) {
        // Passes the application context so the presenter holds nothing tied to this fragment's
        // activity.
        presenter.onLayersChanged(
            layers = layers,
            isDrawChanged = isDrawChanged,
            context = requireActivity().applicationContext
        )
    }


    //Draw
    fun getDraw() = draw

    fun setDraw(newDraw: Boolean) {
        draw = newDraw
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun imageMovementAndZoom() {
        val detector = TouchDetector()
        detector.addOnTouchDetector(
            view = binding.model,
            onTouchStart = { x, y ->
                presenter.onTouchStart(x, y, resources)
            },
            actionDown = { x, y ->
                getActualBrush()

                if (draw) {
                    // getActualBrush has just copied the parent's current brush into the
                    // presenter, so drawing starts with it; a null brush leaves the previous one
                    // in place.
                    presenter.actionDownDraw(resources, requireContext())
                } else if (!draw) {
                    motionCalculator.actionDown(x, y)
                }
            },
            actionPointerDown = { x1, x2, y1, y2 ->
                if (draw) {
                    // When a second finger lands during drawing, the presenter is told first.
                    // MotionHandler is then seeded with the first pointer as a fresh down, so the
                    // pinch can zoom even though it never saw that down.
                    presenter.actionPointerDown(resources, requireContext())
                    motionCalculator.actionDown(x1, y1)
                    motionCalculator.actionPointerDown(x1, x2, y1, y2)
                } else {
                    // actionPointerMove zooms in either mode, so two-finger gestures always zoom.
                    motionCalculator.actionPointerDown(x1, x2, y1, y2)
                }
            },
            actionUp = {
                sendActionUpEventToParent()
                if (draw) {
                    // The parent has already received its actionUp before this branch runs, in
                    // both modes.
                    presenter.actionUp()
                } else if (!draw) {
                    motionCalculator.actionUp()
                }
            },
            actionMove = { x, y ->
                if (draw) {
                    presenter.actionMoveDraw()

                } else if (!draw) {
                    motionCalculator.actionMoveDrag(x, y)
                }
            },
            actionPointerMove = { pointerCount, x1, x2, y1, y2 ->
                motionCalculator.actionMoveZoom(
                    pointerCount,
                    x1,
                    x2,
                    y1,
                    y2,
                    binding.model.measuredWidth,
                    binding.model.measuredHeight
                )
            },
            onTouchEnd = {
                // Before the model has loaded there is nothing to measure, and the first fixing
                // must wait for the centred matrix.
                if (binding.model.drawable == null) return@addOnTouchDetector
                val savedImageMatrix = binding.model.imageMatrix
                // center the freshly loaded model once
                if (isNeedSetImageByCenter) {
                    // Cleared before use, so centring happens only once for each loaded model.
                    isNeedSetImageByCenter = false
                    // Holds the nine values of the 3x3 image matrix.
                    val matrixValue = FloatArray(9)
                    savedImageMatrix?.getValues(matrixValue)
                    savedImageMatrix?.setValues(setMatrixByCenter(matrixValue))
                }
                motionCalculator.fixing(
                    savedImageMatrix,
                    binding.model.width,
                    binding.model.height,
                    1024,
                    2048,
                    object : MainFragment.MotionListener {
                        override fun callback(matrix: Matrix, isZoomVisibly: Boolean) {

                            // The same matrix goes on every layer, so strokes and clothes stay
                            // aligned with the model while it moves or zooms.
                            binding.model.imageMatrix = matrix
                            binding.drawn.imageMatrix = matrix
                            binding.drawnLive.imageMatrix = matrix
                            binding.clothes.imageMatrix = matrix
                            // The model drawable's minimum size goes to the presenter with the
                            // matrix for later screenshots.
                            val minWidthScreenshot = binding.model.drawable.minimumWidth
                            val minHeightScreenshot = binding.model.drawable.minimumHeight
                            presenter.onImageMatrixReady(
                                matrix = matrix,
                                minWidth = minWidthScreenshot,
                                minHeight = minHeightScreenshot
                            )

                            // Shows or hides the parent's zoom indicator, as the fixing result
                            // decides.
                            if (isZoomVisibly) {
                                (parentFragment as MainFragment).showZoom()
                            } else if (!isZoomVisibly) {
                                (parentFragment as MainFragment).hideZoom()
                            }
                        }
                    }
                )
            }
        )

    }

    //Drawing
    override fun setLiveDrawingImage(image: Bitmap) {
        binding.drawnLive.setImageBitmap(image)
    }

    override fun setDrawingImage(image: Bitmap) {
        binding.drawn.setImageBitmap(image)
    }

    override fun setClothesImage(image: Bitmap) {
        binding.clothes.setImageBitmap(image)
    }

    override fun sendListOfVectors(vectors: MutableList<VectorUi>, brush: BrushUi) {
        (parentFragment as MainFragment).setDrawPath(vectors, brush)
    }

    private fun getActualBrush() {
        // The cast throws if the parent is not a MainFragment.
        val brushUi = (parentFragment as MainFragment).getActualBrush()
        if (brushUi != null) presenter.brush = brushUi
    }

    private fun sendActionUpEventToParent() {
        (parentFragment as MainFragment).actionUp()
    }

    //Load
    private var isNeedSetImageByCenter = false
    fun setModel(path: String) {
        // The model bitmap is applied in a callback. The centring flag is set there and not after
        // this call, so it is raised only once an image exists.
        path.loadBitmap(
            context = requireContext(),
            bitmapLoaded = {image ->
                binding.model.setImageBitmap(image)
                isNeedSetImageByCenter  = true
                setImageByCenter()
            }
        )
        // Only this exact asset path shows the background layer; any other path hides it.
        if (path == "file:///android_asset/wedding/wedding.png") {
            binding.background.show()
        } else {
            binding.background.hide()
        }

    }

    private fun setImageByCenter() {
        // Fires a touch event on the model so that the onTouchEnd handler, seeing the flag,
        // centres the new image.
        binding.model.invokeTouchEvent()

    }

    // scales the model to the view height and centers it horizontally
    private fun setMatrixByCenter(values: FloatArray): FloatArray {
        // Fits the image to the view height. For example, a view 2000 high and a drawable 2048
        // high give scale 0.9765625; if the drawable is missing, the divisor is 1.
        val scale = binding.model.height.toFloat() / (binding.model.drawable?.intrinsicHeight ?: 1)
        values[Matrix.MSCALE_X] = scale
        values[Matrix.MSCALE_Y] = scale
        // Centres horizontally using a fixed width of 1024. A view 1080 wide at scale 0.9765625
        // gives (1080 − 1000) / 2 = 40. Vertical translation is left unchanged.
        values[Matrix.MTRANS_X] = (binding.model.width - (1024 * values[Matrix.MSCALE_X])) / 2
        return values
    }

    //ScreenShot
    fun makeScreenShoot(): String {
        // The wedding background is added to the screenshot only while its layer is visible, which
        // matches the choice made in setModel.
        val background = if (binding.background.visibility == View.VISIBLE) {
            (ResourcesCompat.getDrawable(resources,R.mipmap.wedding_background, null) as BitmapDrawable).bitmap
        } else null
        return presenter.makeScreenShoot(
            context = requireActivity().applicationContext,
            model = binding.model.drawable,
            background = background
        )
    }


}

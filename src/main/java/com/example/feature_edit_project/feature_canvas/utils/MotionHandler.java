/*
 * Tracks one-finger drags and two-finger pinches as an android Matrix, then clamps the result to
 * scale and translation limits. Touch handling calls actionDown, actionPointerDown, the actionMove
 * variants and actionUp in event order. Each move rebuilds matrix from savedMatrix, the snapshot
 * taken at the last down event, so offsets are measured from the start of the gesture rather than
 * added up. fixing then checks the live matrix, rolls it back to the last accepted one when a
 * limit is passed, and reports the outcome to a MainFragment.MotionListener.
 */
package com.example.feature_edit_project.feature_canvas.utils;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Log;

import com.example.feature_edit_project.feature_main.presentation.MainFragment;

public class MotionHandler {

    /**
     * Gesture modes: DRAG after one finger goes down, ZOOM after a second finger lands more than
     * 10 px away, and NONE after actionUp.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * Live transform, changed by the move handlers and read by fixing.
     */
    private Matrix matrix = new Matrix();
    /**
     * Snapshot of matrix at the last down event. Every move starts again from it.
     */
    private Matrix savedMatrix = new Matrix();
    private Matrix savedMatrix2 = new Matrix();
    /**
     * Last matrix that passed the checks in fixing. It is the identity matrix until the first
     * accepted call, so a rollback before then resets to identity.
     */
    private Matrix matrixLimitingMovement = new Matrix();

    /**
     * Makes the first fixing call seed the internal matrices from the caller's matrix instead of
     * reading matrix.
     */
    private boolean isFirstIteration = true;

    private int mode = NONE;
    private PointF start = new PointF();
    private PointF mid = new PointF();
    /**
     * Finger distance measured at the last pointer-down. The zoom scale is the new distance
     * divided by this value.
     */
    private float oldDist = 1f;

    /**
     * Euclidean distance. Note the argument order: both x values first, then both y values. For
     * example, points (0,0) and (30,40) give 50.
     */
    private float spacing(float x1, float x2, float y1, float y2) {
        float x = x1 - x2;
        float y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Writes the midpoint into point. It serves as the pivot for postScale.
     */
    private void midPoint(PointF point, float x1, float x2, float y1, float y2) {
        point.set(((x1 + x2) / 2), ((y1 + y2) / 2));
    }

    /**
     * Snapshots the transform so that later moves translate relative to this press.
     */
    public void actionDown(float touchX, float touchY) {
        savedMatrix.set(matrix);
        start.set(touchX, touchY);
        mode = DRAG;
    }

    /**
     * Fingers 10 px apart or closer are ignored: mode, snapshot and pivot stay as they were,
     * although oldDist is still overwritten.
     */
    public void actionPointerDown(float x1, float x2, float y1, float y2) {
        oldDist = spacing(x1, x2, y1, y2);
        if (oldDist > 10f) {
            savedMatrix.set(matrix);
            // The snapshot already holds the drag so far, so moves now count from the first
            // finger's point here.
            start.set(x1, y1);
            midPoint(mid, x1, x2, y1, y2);
            mode = ZOOM;
        }
        Log.d("TOUCH1", "mid.x = " + mid.x);
        Log.d("TOUCH1", "mid.y = " + mid.y);
    }

    public void actionUp() {
        mode = NONE;
    }

    /**
     * A zoom applies only when exactly two pointers are down. For example, oldDist 100 and newDist
     * 150 give a scale of 1.5 about mid. A new distance of 10 or less just restores the snapshot.
     */
    public void actionMove(float touchX1, float touchY1, int pointerCount, float rawX1, float rawX2, float rawY1, float rawY2, int iterator , int uniqueID) {
        if (mode == DRAG) {
            matrix.set(savedMatrix);
            matrix.postTranslate(touchX1 - start.x, touchY1 - start.y);
        } else if (mode == ZOOM && pointerCount == 2) {
            float newDist = spacing(rawX1, rawX2, rawY1, rawY2);
            matrix.set(savedMatrix);
                if (newDist > 10f) {
                    float scale = newDist / oldDist;
                    matrix.postScale(scale, scale, mid.x, mid.y);
                }
        }
    }

    /**
     * Same as the DRAG branch of actionMove, but it runs whatever the current mode is.
     */
    public void actionMoveDrag(float touchX2, float touchY2) {
        matrix.set(savedMatrix);
        matrix.postTranslate(touchX2 - start.x, touchY2 - start.y);
    }

    /**
     * The zoom branch first translates by the first finger's movement and then scales about mid,
     * so the translation is scaled too. For example, oldDist 200 and newDist 260 give dx 60, which
     * passes the threshold, and a scale of 1.3.
     */
    public void actionMoveZoom(int pointerCount, float rawX1, float rawX2, float rawY1, float rawY2, int rootWidth , int rootHeight) {
        float newDist = spacing(rawX1, rawX2, rawY1, rawY2);
        float dx = newDist - oldDist;

        Log.d("TOUCH", "dx = " + dx);
        // A spacing change of less than 40 either way, or a second finger ignored at pointer-down,
        // is treated as a two-finger drag, not a zoom.
        if (mode != ZOOM || (dx > -40f && dx < 40f)) {
            //drag
            Log.d("TOUCH", "DRAG IF");
            matrix.set(savedMatrix);
                matrix.postTranslate((rawX1 - start.x), (rawY1 - start.y));
        } else {
            matrix.set(savedMatrix);
                if (newDist > 10f) {
                    float scale = newDist / oldDist;
                    matrix.postTranslate((rawX1 - start.x), (rawY1 - start.y));
                    matrix.postScale(scale, scale, mid.x, mid.y);
                }
        }
    }

    // Control motions
    public void fixing(Matrix matrixGeneral, int width, int height, int imageWidth, int imageHeight, MainFragment.MotionListener listener) {

        // Nine matrix entries, read back through indices such as Matrix.MSCALE_X and
        // Matrix.MTRANS_X.
        float[] values = new float[9];
        // On the first call, the caller's matrix becomes the starting transform for every internal
        // matrix and is checked as it is.
        if (isFirstIteration) {
            matrix.set(matrixGeneral);
            savedMatrix2.set(matrixGeneral);
            savedMatrix.set(matrixGeneral);
            isFirstIteration = false;
            matrixGeneral.getValues(values);
        } else {
            matrix.getValues(values);
        }
        // At an X or Y scale of 0.35 or below, the last accepted matrix is restored and the
        // listener gets false.
        if ((values[Matrix.MSCALE_X] <= 0.35) || (values[Matrix.MSCALE_Y] <= 0.35)) {
            matrix.set(matrixLimitingMovement);
            listener.callback(matrixLimitingMovement, false);
        } else {
            // For example, imageWidth 800 at scale 2 gives scaledWidth 1600. With width 1080, X
            // translation may then be at most 1080 - 1600 + 11200 = 10680.
            int scaledWidth = (int) (imageWidth * values[Matrix.MSCALE_X]);
            int scaledHeight = (int) (imageHeight * values[Matrix.MSCALE_Y]);
            // The checks run in order and the first bound exceeded wins. Each of the four restores
            // the last accepted matrix and reports true, unlike the scale limit. The lower bounds
            // are fixed at -11200 and -15000 whatever the image size.
            if (values[Matrix.MTRANS_X] > width - scaledWidth + 11200) {
                matrix.set(matrixLimitingMovement);
                listener.callback(matrixLimitingMovement, true);
            } else if (values[Matrix.MTRANS_Y] > height - scaledHeight + 15000) {
                matrix.set(matrixLimitingMovement);
                listener.callback(matrixLimitingMovement, true);
            } else if (values[Matrix.MTRANS_X] < -11200) {
                matrix.set(matrixLimitingMovement);
                listener.callback(matrixLimitingMovement, true);
            } else if (values[Matrix.MTRANS_Y] < -15000) {
                matrix.set(matrixLimitingMovement);
                listener.callback(matrixLimitingMovement, true);
            } else {
                // The values came from matrix, or on the first call from matrixGeneral, which was
                // already copied into matrix, so this leaves the matrix unchanged. The result
                // becomes the new rollback point.
                matrix.setValues(values);
                savedMatrix2.set(matrix);
                matrixLimitingMovement.set(matrix);
                listener.callback(matrixLimitingMovement, false);
            }
        }
    }
}

/*
 * Turns a BrushUi into drawing tools, choosing by exact match on its fileName asset path. toPaint
 * builds the stroke Paint for the canvas, toBitmap builds a square tinted image of the brush, and
 * getWidthByBrushPath gives a default width. All three match the same nine path strings and have a
 * fallback for any other path. The bitmap builders load their source image once into a file-level
 * cache and reuse it on later calls, but still allocate new scaled and tinted bitmaps on every
 * call. The watercolor, pastel and big paints decode their texture on every call and do not use
 * the cache.
 */
package com.example.feature_edit_project.feature_canvas

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.EmbossMaskFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.example.feature_edit_project.R
import com.example.shared_domain.entity.BrushUi

/**
 * Source images cached per brush kind, shared by every call in the process. Each stays null until
 * its builder first loads it and is never cleared here, so later calls with other Resources or
 * Context reuse the first image loaded.
 */
private var brushBitmap: Bitmap? = null
private var watercolorBitmap: Bitmap? = null
private var pastelBitmap: Bitmap? = null
private var bigBitmap: Bitmap? = null
private var pencilBitmap: Bitmap? = null
private var clawBitmap: Bitmap? = null
private var markerBitmap: Bitmap? = null
private var markerNeonBitmap: Bitmap? = null

/**
 * True only for the exact marker path; the marker neon path is a different string, so it gives
 * false.
 */
val BrushUi.isMarker: Boolean
    get() = this.fileName == "file:///android_asset/paint/marker_active.png"

val BrushUi.isEraser: Boolean
    get() = this.fileName == "file:///android_asset/paint/eraser_active.png"

/**
 * Returns a new Paint on each call. Calls here pass resources only for the three textured brushes.
 */
fun BrushUi.toPaint(resources: Resources): Paint {
    when (fileName) {
        "file:///android_asset/paint/brush_active.png" -> {
            // Brush
            return toBrushPaint()
        }
        "file:///android_asset/paint/eraser_active.png" -> {
            // Eraser
            return toEraserPaint()
        }
        "file:///android_asset/paint/marker_active.png" -> {
            // Marker
            return toMarkerPaint()
        }
        "file:///android_asset/paint/watercolor_active.png" -> {
            // Watercolor
            return toWatercolorPaint(resources)
        }
        "file:///android_asset/paint/pastel_active.png" -> {
            // Pastel
            return toPastelPaint(resources)
        }
        "file:///android_asset/paint/big_active.png" -> {
            // Big
            return toBigPaint(resources)
        }
        "file:///android_asset/paint/pencil_active.png" -> {
            // Pencil
            return toPencilPaint()
        }
        "file:///android_asset/paint/claw_active.png" -> {
            // Claw
            return toClawPaint()
        }
        "file:///android_asset/paint/marker_neon_active.png" -> {
            // Marker Neon
            return toMarkerNeonPaint()
        }
    }
    // Any path not listed above falls back to the marker paint, including one that differs only in
    // letter case.
    return toMarkerPaint()
}

private fun BrushUi.toMarkerPaint(): Paint {
    return Paint()
        .apply {
            // The label is needed because inside apply an unqualified color would be the Paint's
            // own property, not the brush's.
            color = this@toMarkerPaint.color
            isAntiAlias = true
            strokeWidth = this@toMarkerPaint.width.toFloat()
            // Order matters: setting color also overwrites the paint's alpha with the color's
            // alpha channel, so the brush alpha must be applied after it.
            alpha = this@toMarkerPaint.alpha
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.BEVEL
            strokeCap = Paint.Cap.SQUARE

        }
}

private fun BrushUi.toPencilPaint(): Paint {
    return Paint()
        .apply {
            color = this@toPencilPaint.color
            isAntiAlias = true
            // Pencil strokes are a tenth of the brush width. For example, width 15 gives a 1.5
            // pixel stroke.
            strokeWidth = this@toPencilPaint.width.toFloat() / 10
            alpha = this@toPencilPaint.alpha
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.MITER
            strokeCap = Paint.Cap.SQUARE
        }
}

/**
 * Style, join, cap and anti-aliasing keep their Paint defaults here; the default style is FILL,
 * unlike every other brush paint in this file.
 */
private fun BrushUi.toBrushPaint(): Paint {
    return Paint()
        .apply {
            color = this@toBrushPaint.color
            strokeWidth = this@toBrushPaint.width.toFloat()
            alpha = this@toBrushPaint.alpha
        }
}

private fun BrushUi.toMarkerNeonPaint(): Paint {
    return Paint()
        .apply {
            color = this@toMarkerNeonPaint.color
            isAntiAlias = true
            strokeWidth = this@toMarkerNeonPaint.width.toFloat()
            alpha = this@toMarkerNeonPaint.alpha
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            // The blur radius is a fixed 8 pixels whatever the stroke width, so thin neon strokes
            // look relatively softer than thick ones.
            maskFilter = BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL)
        }
}

private fun BrushUi.toClawPaint(): Paint {
    return Paint()
        .apply {
            color = this@toClawPaint.color
            isAntiAlias = true
            strokeWidth = this@toClawPaint.width.toFloat()
            alpha = this@toClawPaint.alpha
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            // Arguments are the light direction (1,1,1), ambient light 0.6, specular exponent 9
            // and blur radius 6.5, giving the stroke a raised, lit edge.
            maskFilter = EmbossMaskFilter(
                floatArrayOf(1f, 1f, 1f),
                0.6f,
                9f,
                6.5f
            )
        }
}

private fun BrushUi.toEraserPaint(): Paint {
    return Paint()
        .apply {
            // Color and alpha have no visible effect, because the CLEAR mode below turns every
            // covered pixel fully transparent.
            color = Color.WHITE
            isAntiAlias = true
            strokeWidth = this@toEraserPaint.width.toFloat()
            alpha = 255
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
}

private fun BrushUi.toWatercolorPaint(resources: Resources): Paint {
    return Paint()
        .apply {
            color = this@toWatercolorPaint.color
            isAntiAlias = true
            strokeWidth = this@toWatercolorPaint.width.toFloat()
            alpha = this@toWatercolorPaint.alpha
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            // Turning off bitmap filtering samples the texture with the nearest pixel, so texels
            // stay sharp when scaled.
            isFilterBitmap = false

            // The texture is decoded on every call. The cast throws if the resource is missing or
            // is not a plain bitmap drawable.
            val drawable = ResourcesCompat.getDrawable(resources, R.mipmap.watercolor, null)
            val b = (drawable as BitmapDrawable).bitmap
            // With a shader set, stroke pixels take the texture's colors instead of the brush
            // color, while the paint alpha still scales them. The texture is placed in canvas
            // coordinates from the origin, and CLAMP stretches its edge pixels over the rest of
            // the canvas.
            shader = BitmapShader(b, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
}

private fun BrushUi.toPastelPaint(resources: Resources): Paint {
    return Paint()
        .apply {
            color = this@toPastelPaint.color
            isAntiAlias = true
            strokeWidth = this@toPastelPaint.width.toFloat()
            alpha = this@toPastelPaint.alpha
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            isFilterBitmap = false

            val drawable = ResourcesCompat.getDrawable(resources, R.mipmap.pastel, null)
            val b = (drawable as BitmapDrawable).bitmap
            // REPEAT tiles the pastel texture across the canvas, so the grain continues along
            // strokes of any length.
            shader = BitmapShader(b, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        }
}

private fun BrushUi.toBigPaint(resources: Resources): Paint {
    return Paint()
        .apply {
            color = this@toBigPaint.color
            isAntiAlias = true
            strokeWidth = this@toBigPaint.width.toFloat()
            alpha = this@toBigPaint.alpha
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            isFilterBitmap = false

            // Uses the same mipmap as toBigBitmap.
            val drawable = ResourcesCompat.getDrawable(resources, R.mipmap.big, null)
            val b = (drawable as BitmapDrawable).bitmap
            // MIRROR tiles the texture, flipping every other copy so neighbouring edges match
            // without seams.
            shader = BitmapShader(b, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR)
        }
}

/**
 * Returns a new width by width bitmap of the brush shape, tinted with the brush color and alpha.
 */
fun BrushUi.toBitmap(resources: Resources, context: Context): Bitmap {

    when (fileName) {
        "file:///android_asset/paint/brush_active.png" -> {
            // Brush
            return toBrushBitmap(resources)
        }
        "file:///android_asset/paint/eraser_active.png" -> {
            // Eraser
            return toMarkerBitmap(resources)
        }
        "file:///android_asset/paint/marker_active.png" -> {
            // Marker
            return toMarkerBitmap(resources)
        }
        "file:///android_asset/paint/watercolor_active.png" -> {
            // Watercolor
            return toWatercolorBitmap(resources, context)
        }
        "file:///android_asset/paint/pastel_active.png" -> {
            // Pastel
            return toPastelBitmap(resources, context)
        }
        "file:///android_asset/paint/big_active.png" -> {
            // Big
            return toBigBitmap(resources)
        }
        "file:///android_asset/paint/pencil_active.png" -> {
            // Pencil
            return toPencilBitmap(resources)
        }
        "file:///android_asset/paint/claw_active.png" -> {
            // Claw
            return toClawBitmap(resources, context)
        }
        "file:///android_asset/paint/marker_neon_active.png" -> {
            // Marker Neon
            return toMarkerNeonBitmap(resources)
        }
    }
    // Unknown paths fall back to the marker image, the same as in toPaint.
    return toMarkerBitmap(resources)
}

/**
 * Every bitmap builder below follows this flow: load the source once, scale it to a width by width
 * square ignoring its aspect ratio, then draw it tinted into a fresh bitmap. A width of zero or
 * less makes the bitmap creation throw.
 */
private fun BrushUi.toMarkerBitmap(resources: Resources): Bitmap {
    if (markerBitmap == null) {
        val drawable = ResourcesCompat.getDrawable(resources, R.mipmap.marker, null)
        // The !! throws if the resource cannot be loaded, and the cache then stays null.
        markerBitmap = (drawable!! as BitmapDrawable).bitmap
    }
    // The non-null assertion holds here because the branch above has just filled the cache.
    markerBitmap.let {
        // Passing false scales with nearest-neighbour sampling, so the edges stay hard. For
        // example, width 30 gives a 30 by 30 image.
        val scaledbitmap = Bitmap.createScaledBitmap(it!!, width, width, false)
        // The tint is drawn into a new bitmap, so the cached source is never drawn into.
        val mutableBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(mutableBitmap)
        val paint = Paint()
        // SRC_IN keeps each source pixel's alpha but replaces its color with the brush color. A
        // pixel at alpha 128 comes out in the brush color at alpha 128, then the paint alpha below
        // scales it further; with alpha 128 that gives about 64.
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        paint.alpha = alpha
        canvas.drawBitmap(scaledbitmap, 0f, 0f, paint)

        return mutableBitmap
    }
}

/**
 * Same flow as toMarkerBitmap, using the pencil mipmap.
 */
private fun BrushUi.toPencilBitmap(resources: Resources): Bitmap {
    if (pencilBitmap == null) {
        val drawable = ResourcesCompat.getDrawable(resources, R.mipmap.pencil, null)
        pencilBitmap = (drawable!! as BitmapDrawable).bitmap
    }
    pencilBitmap.let {
        val scaledbitmap = Bitmap.createScaledBitmap(it!!, width, width, false)
        val mutableBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(mutableBitmap)
        val paint = Paint()
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        paint.alpha = alpha
        canvas.drawBitmap(scaledbitmap, 0f, 0f, paint)

        return mutableBitmap
    }
}

/**
 * Same flow as toMarkerBitmap, using the brush mipmap.
 */
private fun BrushUi.toBrushBitmap(resources: Resources): Bitmap {
    if (brushBitmap == null) {
        val drawable = ResourcesCompat.getDrawable(resources, R.mipmap.brush, null)
        brushBitmap = (drawable!! as BitmapDrawable).bitmap
    }
    brushBitmap.let {
        val scaledbitmap = Bitmap.createScaledBitmap(it!!, width, width, false)
        val mutableBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(mutableBitmap)
        val paint = Paint()
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        paint.alpha = alpha
        canvas.drawBitmap(scaledbitmap, 0f, 0f, paint)

        return mutableBitmap
    }
}

/**
 * Same flow as toMarkerBitmap, using the marker neon mipmap.
 */
private fun BrushUi.toMarkerNeonBitmap(resources: Resources): Bitmap {
    if (markerNeonBitmap == null) {
        val drawable = ResourcesCompat.getDrawable(resources, R.mipmap.marker_neon, null)
        markerNeonBitmap = (drawable!! as BitmapDrawable).bitmap
    }
    markerNeonBitmap.let {
        val scaledbitmap = Bitmap.createScaledBitmap(it!!, width, width, false)
        val mutableBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(mutableBitmap)
        val paint = Paint()
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        paint.alpha = alpha
        canvas.drawBitmap(scaledbitmap, 0f, 0f, paint)

        return mutableBitmap
    }
}

/**
 * The claw source is a vector drawable rasterised once. If that returns null, the cache stays
 * null, the !! below throws, and the next call tries loading again.
 */
private fun BrushUi.toClawBitmap(resources: Resources, context: Context): Bitmap {
    if (clawBitmap == null) {
        clawBitmap = getBitmapFromVectorDrawable(context, R.drawable.claw_brush)
    }
    clawBitmap.let {
        val scaledbitmap = Bitmap.createScaledBitmap(it!!, width, width, false)
        val mutableBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(mutableBitmap)
        val paint = Paint()
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        paint.alpha = alpha
        canvas.drawBitmap(scaledbitmap, 0f, 0f, paint)

        return mutableBitmap
    }
}

/**
 * Same flow as toMarkerBitmap, using the same big mipmap that toBigPaint uses as its texture.
 */
private fun BrushUi.toBigBitmap(resources: Resources): Bitmap {
    if (bigBitmap == null) {
        val drawable = ResourcesCompat.getDrawable(resources, R.mipmap.big, null)
        bigBitmap = (drawable!! as BitmapDrawable).bitmap
    }
    bigBitmap.let {
        val scaledbitmap = Bitmap.createScaledBitmap(it!!, width, width, false)
        val mutableBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(mutableBitmap)
        val paint = Paint()
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        paint.alpha = alpha
        canvas.drawBitmap(scaledbitmap, 0f, 0f, paint)

        return mutableBitmap
    }
}

/**
 * Same vector flow as toClawBitmap, using the pastel drawable.
 */
private fun BrushUi.toPastelBitmap(resources: Resources, context: Context): Bitmap {
    if (pastelBitmap == null) {
        pastelBitmap = getBitmapFromVectorDrawable(context, R.drawable.pastel_brush)
    }
    pastelBitmap.let {
        val scaledbitmap = Bitmap.createScaledBitmap(it!!, width, width, false)
        val mutableBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(mutableBitmap)
        val paint = Paint()
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        paint.alpha = alpha
        canvas.drawBitmap(scaledbitmap, 0f, 0f, paint)

        return mutableBitmap
    }
}

/**
 * Same vector flow as toClawBitmap, using the watercolor drawable.
 */
private fun BrushUi.toWatercolorBitmap(resources: Resources, context: Context): Bitmap {
    if (watercolorBitmap == null) {
        watercolorBitmap = getBitmapFromVectorDrawable(context, R.drawable.watercolor_brush)
    }
    watercolorBitmap.let {
        val scaledbitmap = Bitmap.createScaledBitmap(it!!, width, width, false)
        val mutableBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(mutableBitmap)
        val paint = Paint()
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        paint.alpha = alpha
        canvas.drawBitmap(scaledbitmap, 0f, 0f, paint)

        return mutableBitmap
    }
}

/**
 * Rasterises any drawable at its intrinsic pixel size. It returns null only when the id cannot be
 * resolved. A drawable with no intrinsic size reports -1, which makes createBitmap throw.
 */
private fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap? {
    var drawable: Drawable = ContextCompat.getDrawable(context, drawableId) ?: return null

    // Below Lollipop the drawable is wrapped and mutated, so the bounds set below apply to its own
    // copy of the state. From Lollipop on it is used as returned.
    drawable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        drawable
    } else {
        DrawableCompat.wrap(drawable).mutate()
    }

    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Bounds must be set before draw; without them the drawable has empty bounds and nothing would
    // be painted.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)

    return bitmap
}

/**
 * Default width in pixels for a brush path. For example, the marker neon path gives 35, and any
 * path not listed gives 15.
 */
fun getWidthByBrushPath(path: String): Int {
    when (path) {
        "file:///android_asset/paint/brush_active.png" -> {
            // Brush
            return 30
        }
        "file:///android_asset/paint/eraser_active.png" -> {
            // Eraser
            return 20
        }
        "file:///android_asset/paint/marker_active.png" -> {
            // Marker
            return 30
        }
        "file:///android_asset/paint/watercolor_active.png" -> {
            // Watercolor
            return 15
        }
        "file:///android_asset/paint/pastel_active.png" -> {
            // Pastel
            return 15
        }
        "file:///android_asset/paint/big_active.png" -> {
            // Big
            return 20
        }
        "file:///android_asset/paint/pencil_active.png" -> {
            // Pencil
            return 15
        }
        "file:///android_asset/paint/claw_active.png" -> {
            // Claw
            return 30
        }
        "file:///android_asset/paint/marker_neon_active.png" -> {
            // Marker Neon
            return 35
        }
    }
    return 15
}

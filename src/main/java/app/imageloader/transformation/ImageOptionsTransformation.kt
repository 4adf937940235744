/*
 * Crops a loaded bitmap to a circle and, for a positive width, strokes a ring along its edge, as a
 * Glide transformation. The cache key, equals and hashCode all come from the two border values, so
 * equal settings share cached results.
 */
package app.imageloader.transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** The circle crop of [app.imageloader.option.ImageOptions], with a border of [borderWidth] px in [borderColor] inside its edge. */
class ImageOptionsTransformation(private val borderWidth: Int, private val borderColor: Int) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        if (borderWidth > 0) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = borderWidth.toFloat(); color = borderColor }
            // A stroke straddles its path, so the radius is cut by half the width to keep the ring
            // inside: 100 px across with a 10 px border draws at radius 45, covering 40 to 50.
            Canvas(circle).drawCircle(circle.width / 2f, circle.height / 2f, minOf(circle.width, circle.height) / 2f - borderWidth / 2f, paint)
        }
        return circle
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("ImageOptionsTransformation.$borderWidth.$borderColor".toByteArray(CHARSET))
    }

    override fun equals(other: Any?) = other is ImageOptionsTransformation && other.borderWidth == borderWidth && other.borderColor == borderColor
    override fun hashCode() = borderWidth * 31 + borderColor
}

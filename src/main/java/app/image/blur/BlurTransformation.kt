/*
 * Blurs a bitmap during Glide's transformation step by running the Toolkit blur with the
 * configured radius one or more times, each pass taking the previous pass's output. Equality, hash
 * and the disk cache key all come from the config, so transformations with equal configs share
 * cached results.
 */
package app.image.blur

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.google.android.renderscript.Toolkit
import java.security.MessageDigest
import kotlin.math.max

/**
 * Blurs the bitmap with the configured radius, repeated at least once.
 */
class BlurTransformation(private val config: BlurConfig) : BitmapTransformation() {

    /**
     * The key holds radius and the raw repeat value.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(
            "BlurTransformation.${config.radius}.${config.repeat}"
                .toByteArray(Key.CHARSET)
        )
    }

    /**
     * pool, outWidth and outHeight are unused, so the result keeps the input's size.
     */
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val radius = config.radius
        // Repeat is clamped to at least one pass: 0 gives 1 pass, 3 gives 3.
        val repeat = max(1, config.repeat)
        var target = toTransform
        var index = 0
        while (index < repeat) {
            target = Toolkit.blur(target, radius)
            index++
        }
        return target
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlurTransformation) return false

        if (config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }

    override fun toString(): String {
        return "BlurTransformation(config=$config)"
    }


}

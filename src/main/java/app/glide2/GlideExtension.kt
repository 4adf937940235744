/*
 * Holds the display options for a single image request, each with a default. DEFAULT is one shared
 * instance that uses every default, and being a data class, instances with equal fields compare
 * equal.
 */
package app.glide2

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Size

data class GlideExtension(
    val resolveSize: Size? = null, // 指定显示尺寸
    val transcoder: DrawableTransform? = null, // 用于转换原始图片资源的过程
    val ignoreNinePatchPadding: Boolean = false, // 忽略Nine-Patch Padding
    val enableLog: Boolean = false,
    val maxBitmapSideSize: Int = 2048,
    val bitmapTransformation: com.bumptech.glide.load.Transformation<Bitmap>? = null,
) {
    companion object {
        val DEFAULT = GlideExtension()
    }
}

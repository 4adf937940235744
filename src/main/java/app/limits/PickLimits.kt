package app.limits

import com.live.darling.data.file.data.ImagePickConfig
import com.live.darling.data.file.data.ImageType
import com.live.darling.data.file.data.PictureInfo
import com.live.darling.data.file.exception.PictureTypeUnsupportedException

/**
 * The default limits of a picked picture (those of `ImagePickConfig()`): a static picture type
 * (JPEG, PNG, WEBP) and at most [maxSize] bytes.
 */
object PickLimits {

    val maxSize: Long = ImagePickConfig().maxSize

    /** Throws PictureTypeUnsupportedException for an animated picture. */
    fun check(info: PictureInfo) {
        val type = info.getImageType()
        if (type !in ImageType.StaticGroup) {
            throw PictureTypeUnsupportedException(info.uri, type.mineType(), ImageType.StaticGroup)
        }
    }
}

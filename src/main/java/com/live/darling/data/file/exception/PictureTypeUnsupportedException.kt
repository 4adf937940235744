package com.live.darling.data.file.exception

import android.net.Uri
import com.live.darling.data.file.data.ImageType

/** A picked picture whose type (null when none was read) is none of [supportTypes]. */
class PictureTypeUnsupportedException(
    val uri: Uri,
    val mineType: String?,
    val supportTypes: Array<ImageType>,
) : IllegalStateException("Unsupported picture type $mineType of $uri, supported: ${supportTypes.joinToString()}")

package app.net

import com.live.darling.libs.raynet.base.publish.ContentType
import com.live.darling.libs.scommon.Gender

/** The public parameters of a request (the X-Pubpara-Bin header); encoder writes them in a content type. */
class PublicParams(
    val versionName: String,
    val versionCode: Int,
    val did: String?,
    val lan: String,
    var countryCode: String,
    val packageName: String?,
    val gender: Gender,
    val encoder: (PublicParams, ContentType) -> ByteArray,
)

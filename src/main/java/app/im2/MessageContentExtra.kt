/*
 * Gson-mapped extra data read from JSON keys version_code and cou, defaulting to 0 and an empty
 * string.
 */
package app.im2

import com.google.gson.annotations.SerializedName

data class MessageContentExtra(
    @SerializedName("version_code")
    val versionCode: Long = 0,
    @SerializedName("cou")
    val cou: String = ""
)

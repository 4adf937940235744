package com.live.darling.libs.offline_resource.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * ServerSideRendering Project one
 */
class SSRProject(
    var id: String? = "",
    @SerializedName("utime")
    var uTime: Long = 0,
    var web: String? = "",
    @SerializedName("common_param")
    var commonParam: List<String>? = null
) : Serializable

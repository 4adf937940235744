package com.live.darling.libs.offline_resource.model

import java.io.Serializable
import tn.FieldKey

/**
 * ServerSideRendering Project one
 */
class SSRProject(
    var id: String? = "",
    @FieldKey("utime")
    var uTime: Long = 0,
    var web: String? = "",
    @FieldKey("common_param")
    var commonParam: List<String>? = null
) : Serializable

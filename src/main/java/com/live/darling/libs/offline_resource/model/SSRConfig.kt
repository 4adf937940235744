package com.live.darling.libs.offline_resource.model

import java.io.Serializable

/**
 * ServerSideRendering config
 **/
data class SSRConfig(
    var deletes: List<String>? = null,
    var projects: List<SSRProject>? = null
) : Serializable

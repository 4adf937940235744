/*
 * Upload-image response with a nullable showUrl and optional ext map.
 */
package com.live.darling.libs.js_bridge.biz.model

import androidx.annotation.Keep

@Keep
class UploadImageResponse(
    val showUrl: String?,
    val ext: Map<String, Any>? = null
) : BaseCommandResponse()

/*
 * Open-url response with an optional ext map, kept from shrinking.
 */
package com.live.darling.libs.js_bridge.biz.model

import androidx.annotation.Keep

@Keep
class OpenUrlResponse(val ext: Map<String, Any>? = null) : BaseCommandResponse()

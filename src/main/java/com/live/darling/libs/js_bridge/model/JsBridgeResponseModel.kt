package com.live.darling.libs.js_bridge.model

/** One bridge message as JSON carries it: "req" from the sender, "resp" for the answer under the same id. */
class JsBridgeResponseModel {
    var id: String? = null
    var type: String? = null
    var name: String? = null
    var data: Map<String, Any?> = emptyMap()

    val isResponse: Boolean
        get() = type == "resp"
}

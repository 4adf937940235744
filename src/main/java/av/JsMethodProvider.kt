package av

/** Names of bridge methods the app answers beyond the web view's own (the registry answers it; JsBridge's isSupportMethod). */
interface JsMethodProvider {
    fun methods(): List<String>?
}

package app.files

/**
 * 通过 uriProvider 获取 Uri 并记录到 owner
 */
class ImageUriResolver(private val owner: PickCallbacks) {
    /**
     * Stores the provider's Uri on owner before returning it.
     */
    suspend fun resolve() = owner.onPreparePick().also { owner.uri = it }
}

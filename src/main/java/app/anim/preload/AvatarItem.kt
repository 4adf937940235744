package app.anim.preload

/**
 * An image put into an effect animation under its key (the player's image slot): loaded from [url], with
 * [placeholderId] on failure (0 = none) and cut round when [downsample] (the loaders' name for the circle crop).
 */
class AvatarItem @JvmOverloads constructor(
    private val tag: String,
    imageUrl: String,
    placeHolderResId: Int = 0,
    circleCrop: Boolean = false,
) : Keyed {
    @JvmField val url = imageUrl
    @JvmField val placeholderId = placeHolderResId
    @JvmField val downsample = circleCrop

    override fun getKey(): String = tag
}

package app.broadcast

/**
 * An item of the gift broadcast bar. The bar's queue puts higher [priority] first and hands a new
 * [combo] to a queued or shown item with the same combo key.
 */
abstract class BaseBroadcastConfig(var combo: ComboConfig?, val priority: Int)

/**
 * A gift sent in the room, shown in the bar's outer layout: the sender's avatar and name, the
 * receiver text, the gift picture and the count. [extras] carries the send event and, once shown,
 * the avatar's screen position for the fly animation.
 */
class GiftAnimationItem(
    val avatarUrl: String,
    val title: String,
    val caption: String,
    val thumbUrl: String,
    val count: Int,
    combo: ComboConfig?,
    priority: Int,
    val extras: HashMap<String, Any?>?
) : BaseBroadcastConfig(combo, priority)

/** An item of the bar's inner layout (badge): shown with its avatar, cover and subtitle cleared. */
class GiftBadgeItem(combo: ComboConfig?, priority: Int) : BaseBroadcastConfig(combo, priority)

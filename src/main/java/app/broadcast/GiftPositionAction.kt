/*
 * When invoked, finds the screen center of the view's cover image and stores it in the config's
 * extras. It then passes the config, not the incoming event, to the callback.
 */
package app.broadcast

import android.graphics.Point
import app.binding2.PhotoBinding

class GiftPositionAction(
    private val view: UnreadBadgeView,
    private val config: GiftAnimationItem,
    private val callback: Function1<BaseBroadcastConfig, Unit>
) : Function1<BaseBroadcastConfig, Unit> {

    override fun invoke(event: BaseBroadcastConfig) {
        val location = IntArray(2)
        // Throws ClassCastException if the view's binding is not a PhotoBinding.
        val binding = view.binding as PhotoBinding
        binding.cover.getLocationOnScreen(location)

        val width = binding.cover.measuredWidth
        val height = binding.cover.measuredHeight
        // For example, a 100×60 cover at screen (20, 300) gives the point (70, 330). If the cover
        // is unmeasured, the point is its top-left corner.
        val x = width / 2 + location[0]
        val y = height / 2 + location[1]
        val point = Point(x, y)
        val extras = config.extras
        // When extras is null, no position is stored, but the callback still runs.
        if (extras != null) {
            extras["ext_key_gift_pos"] = point
        }
        callback(config)
    }
}

/*
 * Pairs an optional vehicle animation with an optional banner animation as one event, passing 1
 * and None to EventBase.
 */
package app.live.room

import app.marquee.DefaultMarqueeAnimation
import app.marquee.RepeatingMarqueeAnimation
import app.pagecache.EventBase
import com.live.darling.libs.event.publish.EventOfferPolicy_ClassType

data class VehiclePairBannerEvent(
    val vehicle: DefaultMarqueeAnimation?,
    val banner: RepeatingMarqueeAnimation?,
) : EventBase(1, EventOfferPolicy_ClassType.None)

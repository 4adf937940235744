/*
 * Immutable serializable description of one gift panel page, read from fragment arguments.
 */
package gift.panel

import com.live.darling.data.model.revenue.GiftScene
import java.io.Serializable

data class GiftPageInfo(val roomId: String, val tabIndex: Int, val giftScene: GiftScene, val needBreak: Boolean) : Serializable

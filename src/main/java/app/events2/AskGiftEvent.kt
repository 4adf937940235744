/*
 * Carries a uid, an optional user profile, an optional gift, and a quantity; every field is
 * required.
 */
package app.events2

import com.live.darling.data.model.revenue.GiftInfo
import com.live.darling.data.model.user.BizUserInfo

data class AskGiftEvent(
    val askedUid: Long,
    val askedUser: BizUserInfo?,
    val giftInfo: GiftInfo?,
    val quantity: Int,
)

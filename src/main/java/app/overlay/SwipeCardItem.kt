package app.overlay

import com.live.darling.data.model.user.BizUserInfo

/**
 * One card of the swipe deck: a user card (viewType 1) or a guide card (viewType 2, guideIndex 1
 * or 2 picks which guide). cardIndex numbers the user cards across pages.
 */
class SwipeCardItem(
    @JvmField val user: BizUserInfo,
    @JvmField val viewType: Int,
    @JvmField val guideIndex: Int = 0,
    @JvmField val isFirstPage: Boolean = false,
) {
    @JvmField
    var cardIndex: Int = 0
}

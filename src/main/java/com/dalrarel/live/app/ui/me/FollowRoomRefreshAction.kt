/*
 * Asks the host's view model to refresh by sending FollowRefresh with false and the host's
 * followedUserId.
 */
package com.dalrarel.live.app.ui.me

import app.room.follow.FollowRefresh

class FollowRoomRefreshAction(val host: FollowRoomListActivity) : Function0<Unit> {

    override fun invoke() {
        host.viewModel.dispatchEvent(FollowRefresh(false, host.followedUserId))
    }
}

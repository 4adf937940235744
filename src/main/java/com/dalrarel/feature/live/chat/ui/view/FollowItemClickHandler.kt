/*
 * Handles a click on one user: each call launches one RoomFollowRequest for that user on the
 * Default dispatcher and does not wait for it.
 */
package com.dalrarel.feature.live.chat.ui.view

import app.room.ui.StateGuideUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
class FollowItemClickHandler(
    private val scope: CoroutineScope,
    private val guideView: PublicMsgFollowGuideView,
) : Function1<StateGuideUser, Unit> {
    override fun invoke(user: StateGuideUser) {
        scope.launch(kotlinx.coroutines.Dispatchers.Default) { RoomFollowRequest(guideView, user)() }
    }
}

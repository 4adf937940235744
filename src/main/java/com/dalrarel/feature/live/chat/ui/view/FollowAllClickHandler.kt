/*
 * Handles the follow-all click: each call launches ChatFollowUpdater in the given scope on the
 * Default dispatcher, so the click returns without waiting for the requests.
 */
package com.dalrarel.feature.live.chat.ui.view

import app.room.ui.StateGuideUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
class FollowAllClickHandler(
    private val scope: CoroutineScope,
    private val guideView: PublicMsgFollowGuideView,
    private val users: List<StateGuideUser>,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch(kotlinx.coroutines.Dispatchers.Default) { ChatFollowUpdater(guideView, users)() }
    }
}

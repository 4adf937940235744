package com.dalrarel.feature.live.chat.ui.view

import app.room.ui.StateGuideUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.coroutines.t0_2

class FollowAllClickHandler(
    private val scope: CoroutineScope,
    private val guideView: PublicMsgFollowGuideView,
    private val users: List<StateGuideUser>,
) : Function0<Unit> {
    override fun invoke() {
        // Works on the user list captured when this handler was built, not any later list from
        // setData.
        scope.launch(t0_2.c) { ChatFollowUpdater(guideView, users)() }
    }
}

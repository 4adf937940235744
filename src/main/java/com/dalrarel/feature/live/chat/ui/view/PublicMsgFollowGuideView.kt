/*
 * Renders a follow guide list whose per-user following flags start from the relation cache and
 * then track live relation updates. setData builds this state. Content collects updates for the
 * current list and wires single and bulk follow clicks to coroutine handlers that share this
 * view's repository and guide state.
 */
package com.dalrarel.feature.live.chat.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.AbstractComposeView
import app.di.AppComponents
import app.room.ui.RoomUserList
import app.room.ui.StateGuideUser
import app.user2.UserRelationRepository
import com.live.darling.data.model.room.RoomFollowGuide
import kotlinx.coroutines.flow.collectLatest

/**
 * 公屏关注引导：可逐个关注，或一键关注列表中的用户。
 */
class PublicMsgFollowGuideView(
    context: Context, attrs: AttributeSet
) : AbstractComposeView(context, attrs, 0) {

    val followRepository: UserRelationRepository = AppComponents.get().userRelationRepository()

    val followList = androidx.compose.runtime.mutableStateOf<List<StateGuideUser>?>(null)
    val guideState = androidx.compose.runtime.mutableStateOf<RoomFollowGuide?>(null)

    @Composable
    override fun Content() {
        // This scope is tied to the composition, so follow requests launched from it are cancelled
        // when the composition leaves.
        val context = rememberCoroutineScope()
        val users = followList.value ?: emptyList()

        // Keyed on the list: when setData supplies a new list, the old collection is cancelled and
        // restarted against the new users.
        LaunchedEffect(users) {
            followRepository.relationUpdates.collectLatest { FollowStateUpdater(users)(it) }
        }

        RoomUserList(
            guide = guideState.value,
            list = users,
            onUserClick = FollowItemClickHandler(context, this@PublicMsgFollowGuideView),
            onFollowClick = FollowAllClickHandler(context, this@PublicMsgFollowGuideView, users),
        )
    }

    fun setData(data: RoomFollowGuide?) {

        // Null data sets the list to null, and Content then renders it as empty.
        followList.value = data?.list?.map {
            // A uid missing from the cache starts as not followed.
            val isFollowed = followRepository.relationCache.get(it.uid) ?: false
            StateGuideUser(it, androidx.compose.runtime.mutableStateOf(isFollowed))
        }

        guideState.value = data
    }
}

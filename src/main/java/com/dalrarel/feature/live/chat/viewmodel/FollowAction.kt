package com.dalrarel.feature.live.chat.viewmodel

import app.base2.ViewEvent
import com.live.darling.data.model.Page

/**
 * Action: 关注和取消关注请求
 */
sealed class FollowAction : ViewEvent() {

    /**
     * 获取关注和粉丝列表
     */
    data class LoadFollowers(val page: Page) : FollowAction()

    /**
     * 刷新关注和粉丝列表
     */
    object FollowRefresh : FollowAction()

    /**
     * 关注直播间
     * @param roomId 直播间ID
     */
    data class FollowRoom(val roomId: Long) : FollowAction()

    /**
     * 取消关注
     * @param roomId 直播间ID
     */
    data class UnfollowRoom(val roomId: Long) : FollowAction()
}

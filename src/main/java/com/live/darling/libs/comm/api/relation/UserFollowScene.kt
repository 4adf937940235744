/*
 * Wire proto3 enum naming where a follow came from: no scene, a live room or an IM chat, numbered
 * 0, 10 and 20. ADAPTER defaults to the no-scene value and resolves numbers through fromValue.
 */
package com.live.darling.libs.comm.api.relation

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * 用户关注场景
 */
enum class UserFollowScene(override val value: Int) : WireEnum {
    /**
     * 无
     */
    User_FOLLOW_SCENE_NONE(0),
    /**
     * 直播间
     */
    User_FOLLOW_SCENE_ROOM(10),
    /**
     * IM聊天
     */
    User_FOLLOW_SCENE_IM(20),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserFollowScene> = object : EnumAdapter<UserFollowScene>(
            UserFollowScene::class,
            Syntax.PROTO_3,
            User_FOLLOW_SCENE_NONE
        ) {
            // Delegates to the companion's fromValue, keeping one mapping for the adapter and
            // direct callers.
            override fun fromValue(value: Int): UserFollowScene? = UserFollowScene.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): UserFollowScene? = when (value) {
            0 -> User_FOLLOW_SCENE_NONE
            10 -> User_FOLLOW_SCENE_ROOM
            20 -> User_FOLLOW_SCENE_IM
            else -> null
        }
    }
}

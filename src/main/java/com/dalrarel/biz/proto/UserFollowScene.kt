package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire numbers step by ten, so values like 15 match no constant and make fromValue return null.
 */
enum class UserFollowScene(override val value: Int) : WireEnum {
    User_FOLLOW_SCENE_NONE(0),

    User_FOLLOW_SCENE_ROOM(10),

    User_FOLLOW_SCENE_IM(20),

    User_FOLLOW_SWIPE(30),

    User_FOLLOW_PERSON_PAGE(40),

    User_FOLLOW_LIKE_LIST(50);

    companion object {
        /**
         * NONE is the proto3 default value, so a field holding it is left out when encoded.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<UserFollowScene> = object : EnumAdapter<UserFollowScene>(
            UserFollowScene::class,
            Syntax.PROTO_3,
            User_FOLLOW_SCENE_NONE
        ) {
            override fun fromValue(value: Int): UserFollowScene? = UserFollowScene.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): UserFollowScene? = when (value) {
            0 -> User_FOLLOW_SCENE_NONE
            10 -> User_FOLLOW_SCENE_ROOM
            20 -> User_FOLLOW_SCENE_IM
            30 -> User_FOLLOW_SWIPE
            40 -> User_FOLLOW_PERSON_PAGE
            50 -> User_FOLLOW_LIKE_LIST
            else -> null
        }
    }
}

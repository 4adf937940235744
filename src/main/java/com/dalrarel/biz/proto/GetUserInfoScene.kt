/*
 * Records which screen a user-info request comes from, homepage or chat page, with a NONE value at
 * 0 as the proto3 default. Wire decodes through ADAPTER into fromValue.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class GetUserInfoScene(
    override val value: Int
) : WireEnum {
    Get_User_Info_Scene_NONE(0),
    Get_User_Info_Scene_Homepage(1),
    Get_User_Info_Scene_Chatpage(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetUserInfoScene> = object : EnumAdapter<GetUserInfoScene>(
            GetUserInfoScene::class,
            Syntax.PROTO_3,
            Get_User_Info_Scene_NONE
        ) {
            override fun fromValue(value: Int): GetUserInfoScene? = GetUserInfoScene.fromValue(value)
        }

        /**
         * Numbers other than 0 to 2 return null; for example, fromValue(3) returns null.
         */
        @JvmStatic
        fun fromValue(value: Int): GetUserInfoScene? = when (value) {
            0 -> Get_User_Info_Scene_NONE
            1 -> Get_User_Info_Scene_Homepage
            2 -> Get_User_Info_Scene_Chatpage
            else -> null
        }
    }
}

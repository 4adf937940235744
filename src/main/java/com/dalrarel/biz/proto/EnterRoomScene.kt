/*
 * Declares a proto3 enum with wire numbers 0 to 2 and its Wire adapter, whose decode lookup is
 * fromValue.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class EnterRoomScene(
  override val `value`: Int
) : WireEnum {
  ENTER_ROOM_SCENE_NONE(0),
  ENTER_ROOM_SCENE_NORMAL(1),
  ENTER_ROOM_SCENE_HOT_ROOM_GUIDE(2);

  companion object {
    /**
     * ENTER_ROOM_SCENE_NONE, number 0, is the proto3 default for an unset field.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<EnterRoomScene> = object : EnumAdapter<EnterRoomScene>(
      EnterRoomScene::class,
      Syntax.PROTO_3,
      ENTER_ROOM_SCENE_NONE
    ) {
      override fun fromValue(`value`: Int): EnterRoomScene? = EnterRoomScene.fromValue(value)
    }

    /**
     * 1 gives ENTER_ROOM_SCENE_NORMAL; 3 gives null.
     */
    @JvmStatic
    fun fromValue(`value`: Int): EnterRoomScene? = when (value) {
      0 -> ENTER_ROOM_SCENE_NONE
      1 -> ENTER_ROOM_SCENE_NORMAL
      2 -> ENTER_ROOM_SCENE_HOT_ROOM_GUIDE
      else -> null
    }
  }
}

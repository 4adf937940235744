/*
 * Converts room access permission levels to and from protobuf integers for Wire; the adapter's
 * lookup forwards to the companion fromValue, so decoding and direct calls share one table.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * 房间访问权限
 */
public enum class RoomPerm(
  public override val `value`: Int,
) : WireEnum {
  /**
   * 无权限
   */
  ROOM_PERM_NONE(0),

  /**
   * 公开
   */
  ROOM_PERM_PUBLIC(10),

  /**
   * 私密
   */
  ROOM_PERM_PRIVATE(20),

  /**
   * 加密
   */
  ROOM_PERM_PASSWORD(30),
  ;

  public companion object {
    /**
     * ROOM_PERM_NONE is passed as the proto3 identity value.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<RoomPerm> = object : EnumAdapter<RoomPerm>(
      RoomPerm::class, 
      Syntax.PROTO_3, 
      ROOM_PERM_NONE
    ) {
      public override fun fromValue(`value`: Int): RoomPerm? = RoomPerm.fromValue(value)
    }

    /**
     * Only 0, 10, 20 and 30 match; 15 or any other number returns null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): RoomPerm? = when (value) {
      0 -> ROOM_PERM_NONE
      10 -> ROOM_PERM_PUBLIC
      20 -> ROOM_PERM_PRIVATE
      30 -> ROOM_PERM_PASSWORD
      else -> null
    }
  }
}

/*
 * Converts a user's role in a room to and from protobuf integers, with the Wire adapter forwarding
 * lookups to fromValue.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Each constant's value is the integer written on the wire.
 */
public enum class RoomUserRole(
  public override val `value`: Int,
) : WireEnum {
  ROOM_USER_ROLE_NONE(0),

  ROOM_USER_ROLE_OWNER(1),

  ROOM_USER_ROLE_VIEWER(2),

  ROOM_USER_ROLE_ADMIN(3),
  ;

  public companion object {
    /**
     * The adapter uses ROOM_USER_ROLE_NONE as the proto3 identity value.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<RoomUserRole> = object : EnumAdapter<RoomUserRole>(
      RoomUserRole::class, 
      Syntax.PROTO_3, 
      ROOM_USER_ROLE_NONE
    ) {
      public override fun fromValue(`value`: Int): RoomUserRole? = RoomUserRole.fromValue(value)
    }

    /**
     * Returns null for numbers outside 0 to 3.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): RoomUserRole? = when (value) {
      0 -> ROOM_USER_ROLE_NONE
      1 -> ROOM_USER_ROLE_OWNER
      2 -> ROOM_USER_ROLE_VIEWER
      3 -> ROOM_USER_ROLE_ADMIN
      else -> null
    }
  }
}

/*
 * Converts room ownership types to and from protobuf integers for Wire; the adapter's fromValue
 * forwards to the companion's, keeping one table for decoding and for Java callers.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * 房间归属
 */
public enum class RoomType(
  public override val `value`: Int,
) : WireEnum {
  /**
   * 房间类型
   */
  ROOM_TYPE_NONE(0),

  /**
   * 普通房间
   */
  ROOM_TYPE_NORMAL(1),

  /**
   * 官方
   */
  ROOM_TYPE_OFFICIAL(2),

  /**
   * 测试
   */
  ROOM_TYPE_TEST(3),

  /**
   * 游戏类型房间
   */
  ROOM_TYPE_GAME(4),
  ;

  public companion object {
    /**
     * ROOM_TYPE_NONE serves as the proto3 identity value.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<RoomType> = object : EnumAdapter<RoomType>(
      RoomType::class, 
      Syntax.PROTO_3, 
      ROOM_TYPE_NONE
    ) {
      public override fun fromValue(`value`: Int): RoomType? = RoomType.fromValue(value)
    }

    /**
     * Codes run 0 to 4 without gaps; anything else, such as 5 or -1, returns null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): RoomType? = when (value) {
      0 -> ROOM_TYPE_NONE
      1 -> ROOM_TYPE_NORMAL
      2 -> ROOM_TYPE_OFFICIAL
      3 -> ROOM_TYPE_TEST
      4 -> ROOM_TYPE_GAME
      else -> null
    }
  }
}

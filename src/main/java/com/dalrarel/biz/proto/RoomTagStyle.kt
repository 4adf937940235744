/*
 * Converts room tag styles to and from protobuf integers; the Wire adapter's lookup calls the
 * companion fromValue, so one mapping serves both paths.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * 房间标签样式
 */
public enum class RoomTagStyle(
  public override val `value`: Int,
) : WireEnum {
  /**
   * 无样式
   */
  ROOM_TAG_TYPE_NONE(0),

  /**
   * 图标
   */
  ROOM_TAG_TYPE_ICON(10),

  /**
   * 图标和名字
   */
  ROOM_TAG_TYPE_ICON_NAME(20),
  ;

  public companion object {
    /**
     * ROOM_TAG_TYPE_NONE is the proto3 identity value, the default for an absent field.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<RoomTagStyle> = object : EnumAdapter<RoomTagStyle>(
      RoomTagStyle::class, 
      Syntax.PROTO_3, 
      ROOM_TAG_TYPE_NONE
    ) {
      public override fun fromValue(`value`: Int): RoomTagStyle? = RoomTagStyle.fromValue(value)
    }

    /**
     * Values step by ten, so 5 or 30 returns null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): RoomTagStyle? = when (value) {
      0 -> ROOM_TAG_TYPE_NONE
      10 -> ROOM_TAG_TYPE_ICON
      20 -> ROOM_TAG_TYPE_ICON_NAME
      else -> null
    }
  }
}

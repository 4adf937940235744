/*
 * Converts section content types to and from protobuf integers; the Wire adapter's lookup defers
 * to the companion fromValue, so decoding and direct calls agree.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class SectionType(
  public override val `value`: Int,
) : WireEnum {
  SECTION_TYPE_NONE(0),

  SECTION_TYPE_TEXT(1),

  SECTION_TYPE_IMAGE(2),

  SECTION_TYPE_PLAY(3),

  SECTION_TYPE_DYNAMIC(4),
  ;

  public companion object {
    /**
     * SECTION_TYPE_NONE is the proto3 identity value.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<SectionType> = object : EnumAdapter<SectionType>(
      SectionType::class, 
      Syntax.PROTO_3, 
      SECTION_TYPE_NONE
    ) {
      public override fun fromValue(`value`: Int): SectionType? = SectionType.fromValue(value)
    }

    /**
     * Codes 0 to 4 are contiguous; 5 or any negative number returns null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): SectionType? = when (value) {
      0 -> SECTION_TYPE_NONE
      1 -> SECTION_TYPE_TEXT
      2 -> SECTION_TYPE_IMAGE
      3 -> SECTION_TYPE_PLAY
      4 -> SECTION_TYPE_DYNAMIC
      else -> null
    }
  }
}

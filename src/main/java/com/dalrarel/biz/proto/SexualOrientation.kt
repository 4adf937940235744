/*
 * Converts sexual orientation choices to and from protobuf integers for Wire; decoding through the
 * adapter goes to the companion fromValue.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class SexualOrientation(
  public override val `value`: Int,
) : WireEnum {
  SEXUAL_ORIENTATION_NONE(0),

  SEXUAL_ORIENTATION_TOP(1),

  SEXUAL_ORIENTATION_VERS_TOP(2),

  SEXUAL_ORIENTATION_VERS(3),

  SEXUAL_ORIENTATION_VERS_BOTTOM(4),

  SEXUAL_ORIENTATION_BOTTOM(5),

  /**
   * NOT_SET (6) is distinct from NONE (0); only NONE is the proto3 default, so the two map to
   * different constants.
   */
  SEXUAL_ORIENTATION_NOT_SET(6),
  ;

  public companion object {
    /**
     * SEXUAL_ORIENTATION_NONE is the proto3 identity value.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<SexualOrientation> = object : EnumAdapter<SexualOrientation>(
      SexualOrientation::class, 
      Syntax.PROTO_3, 
      SEXUAL_ORIENTATION_NONE
    ) {
      public override fun fromValue(`value`: Int): SexualOrientation? =
          SexualOrientation.fromValue(value)
    }

    /**
     * Values 0 to 6 match; 7 returns null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): SexualOrientation? = when (value) {
      0 -> SEXUAL_ORIENTATION_NONE
      1 -> SEXUAL_ORIENTATION_TOP
      2 -> SEXUAL_ORIENTATION_VERS_TOP
      3 -> SEXUAL_ORIENTATION_VERS
      4 -> SEXUAL_ORIENTATION_VERS_BOTTOM
      5 -> SEXUAL_ORIENTATION_BOTTOM
      6 -> SEXUAL_ORIENTATION_NOT_SET
      else -> null
    }
  }
}

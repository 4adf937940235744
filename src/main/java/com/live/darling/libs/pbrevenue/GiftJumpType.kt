/*
 * Maps the gift jump setting between its proto3 wire int and a constant; GIFT_JUMP_TYPE_NONE at 0
 * is the default the adapter is given.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class GiftJumpType(
  public override val `value`: Int,
) : WireEnum {
  GIFT_JUMP_TYPE_NONE(0),
  GIFT_JUMP_TYPE_H5(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GiftJumpType> = object : EnumAdapter<GiftJumpType>(
      GiftJumpType::class, 
      Syntax.PROTO_3, 
      GIFT_JUMP_TYPE_NONE
    ) {
      public override fun fromValue(`value`: Int): GiftJumpType? = GiftJumpType.fromValue(value)
    }

    /**
     * Only 0 and 1 resolve, and any other int, such as 2, returns null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): GiftJumpType? = when (value) {
      0 -> GIFT_JUMP_TYPE_NONE
      1 -> GIFT_JUMP_TYPE_H5
      else -> null
    }
  }
}

/*
 * Encodes and decodes the gift kind as a proto3 enum through Wire, with GIFT_KIND_NONE (0) as the
 * default for an unset field.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class GiftKind(
  public override val `value`: Int,
) : WireEnum {
  GIFT_KIND_NONE(0),
  GIFT_KIND_SEND(1),
  GIFT_KIND_RECEIVE(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GiftKind> = object : EnumAdapter<GiftKind>(
      GiftKind::class, 
      Syntax.PROTO_3, 
      GIFT_KIND_NONE
    ) {
      public override fun fromValue(`value`: Int): GiftKind? = GiftKind.fromValue(value)
    }

    /**
     * Ints other than 0, 1 and 2 return null rather than a constant.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): GiftKind? = when (value) {
      0 -> GIFT_KIND_NONE
      1 -> GIFT_KIND_SEND
      2 -> GIFT_KIND_RECEIVE
      else -> null
    }
  }
}

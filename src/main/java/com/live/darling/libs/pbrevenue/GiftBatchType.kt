/*
 * Declares the gift batch choices as a proto3 enum whose ints are encoded directly, with a Wire
 * adapter that turns received ints back into constants via fromValue.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class GiftBatchType(
  public override val `value`: Int,
) : WireEnum {
  GIFT_BATCH_TYPE_SINGLE(0),
  GIFT_BATCH_TYPE_ALL_ON_MIC(1),
  GIFT_BATCH_TYPE_ALL_IN_ROOM(2),
  GIFT_BATCH_TYPE_CUSTOMIZED_CAFE(3),
  ;

  public companion object {
    /**
     * GIFT_BATCH_TYPE_SINGLE has value 0, so it is the identity default here instead of a NONE
     * constant.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<GiftBatchType> = object : EnumAdapter<GiftBatchType>(
      GiftBatchType::class, 
      Syntax.PROTO_3, 
      GIFT_BATCH_TYPE_SINGLE
    ) {
      public override fun fromValue(`value`: Int): GiftBatchType? = GiftBatchType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): GiftBatchType? = when (value) {
      0 -> GIFT_BATCH_TYPE_SINGLE
      1 -> GIFT_BATCH_TYPE_ALL_ON_MIC
      2 -> GIFT_BATCH_TYPE_ALL_IN_ROOM
      3 -> GIFT_BATCH_TYPE_CUSTOMIZED_CAFE
      else -> null
    }
  }
}

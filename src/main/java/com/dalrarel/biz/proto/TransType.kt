/*
 * Converts TransType codes (none, cost, income) to and from protobuf integers; the Wire adapter
 * decodes through fromValue.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class TransType(
  public override val `value`: Int,
) : WireEnum {
  TransType_NONE(0),

  TransType_COST(1),

  TransType_INCOME(2),
  ;

  public companion object {
    /**
     * TransType_NONE is the proto3 identity value.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<TransType> = object : EnumAdapter<TransType>(
      TransType::class, 
      Syntax.PROTO_3, 
      TransType_NONE
    ) {
      public override fun fromValue(`value`: Int): TransType? = TransType.fromValue(value)
    }

    /**
     * Only 0, 1 and 2 match; any other number returns null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): TransType? = when (value) {
      0 -> TransType_NONE
      1 -> TransType_COST
      2 -> TransType_INCOME
      else -> null
    }
  }
}

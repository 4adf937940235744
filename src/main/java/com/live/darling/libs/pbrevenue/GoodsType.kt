/*
 * Maps goods type codes onto enum constants for Wire proto3 encoding, with decoding routed through
 * fromValue.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class GoodsType(override val value: Int) : WireEnum {
  CURRENCY(0),
  PACKAGE(10),
  GoodsType_NONE(-1),
  GoodsType_VIP(20);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GoodsType> = object : EnumAdapter<GoodsType>(
      GoodsType::class, 
      Syntax.PROTO_3, 
      CURRENCY
    ) {
      override fun fromValue(value: Int) = GoodsType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): GoodsType? = when (value) {
      0 -> CURRENCY
      10 -> PACKAGE
      -1 -> GoodsType_NONE
      20 -> GoodsType_VIP
      else -> null
    }
  }
}

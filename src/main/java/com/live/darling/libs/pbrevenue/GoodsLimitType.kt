/*
 * Maps the goods limit codes 0 and 10 onto enum constants for Wire proto3 encoding through the
 * companion adapter.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class GoodsLimitType(override val value: Int) : WireEnum {
  GoodsLimitType_NONE(0),
  GoodsLimitType_ONCE(10);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GoodsLimitType> = object : EnumAdapter<GoodsLimitType>(
      GoodsLimitType::class, 
      Syntax.PROTO_3, 
      GoodsLimitType_NONE
    ) {
      override fun fromValue(value: Int) = GoodsLimitType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): GoodsLimitType? = when (value) {
      0 -> GoodsLimitType_NONE
      10 -> GoodsLimitType_ONCE
      else -> null
    }
  }
}

/*
 * Maps SKU limit kinds to protobuf numbers 0 and 10 for Wire, with the companion fromValue as the
 * single lookup.
 */
package com.live.darling.libs.pbspay

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SkuLimitType(
  override val value: Int
) : WireEnum {
  SKU_LIMIT_TYPE_NONE(0),

  SKU_LIMIT_TYPE_ONCE(10);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SkuLimitType> = object : EnumAdapter<SkuLimitType>(
      SkuLimitType::class, Syntax.PROTO_3, SKU_LIMIT_TYPE_NONE
    ) {
      // The class-name prefix routes to the companion; unqualified, it would recurse into this
      // override.
      override fun fromValue(value: Int): SkuLimitType? = SkuLimitType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): SkuLimitType? = when (value) {
      0 -> SKU_LIMIT_TYPE_NONE
      10 -> SKU_LIMIT_TYPE_ONCE
      else -> null
    }
  }
}

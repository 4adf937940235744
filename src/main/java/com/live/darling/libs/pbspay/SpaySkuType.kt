/*
 * Maps SKU kinds to protobuf numbers 0, 10 and 20 for Wire, with SPAY_SKU_TYPE_NONE as the zero
 * default.
 */
package com.live.darling.libs.pbspay

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SpaySkuType(
  override val value: Int
) : WireEnum {
  SPAY_SKU_TYPE_NONE(0),

  SPAY_SKU_TYPE_CURRENCY(10),

  SPAY_SKU_TYPE_PACKAGE(20);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SpaySkuType> = object : EnumAdapter<SpaySkuType>(
      SpaySkuType::class, Syntax.PROTO_3, SPAY_SKU_TYPE_NONE
    ) {
      // Qualified so it reaches the companion table instead of recursing into this override.
      override fun fromValue(value: Int): SpaySkuType? = SpaySkuType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): SpaySkuType? = when (value) {
      0 -> SPAY_SKU_TYPE_NONE
      10 -> SPAY_SKU_TYPE_CURRENCY
      20 -> SPAY_SKU_TYPE_PACKAGE
      else -> null
    }
  }
}

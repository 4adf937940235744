/*
 * Wire proto3 enum that maps the integer codes 0 to 2 onto constants. The companion's fromValue
 * does the lookup, and ADAPTER reuses it when decoding messages.
 */
package com.live.darling.libs.api.privilege

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class BagGoodsNewStatus constructor(override val value: Int) : WireEnum {
  BAG_GOODS_NEW_STATUS_NONE(0),
  BAG_GOODS_NEW_STATUS_USUAL(1),
  BAG_GOODS_NEW_STATUS_NEW(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BagGoodsNewStatus> = object : EnumAdapter<BagGoodsNewStatus>(
      BagGoodsNewStatus::class, 
      Syntax.PROTO_3, 
      BAG_GOODS_NEW_STATUS_NONE
    ) {
      // Delegates to fromValue below. EnumAdapter handles a null result for an unknown code, and
      // BAG_GOODS_NEW_STATUS_NONE is its proto3 identity value.
      override fun fromValue(value: Int): BagGoodsNewStatus? = BagGoodsNewStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): BagGoodsNewStatus? = when (value) {
      0 -> BAG_GOODS_NEW_STATUS_NONE
      1 -> BAG_GOODS_NEW_STATUS_USUAL
      2 -> BAG_GOODS_NEW_STATUS_NEW
      else -> null
    }
  }
}

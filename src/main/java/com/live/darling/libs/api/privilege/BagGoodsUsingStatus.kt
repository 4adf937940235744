/*
 * Wire proto3 enum with codes 0 to 2, built the same way as BagGoodsUsedStatus. ADAPTER hands each
 * decoded integer to fromValue and uses BAG_GOODS_USING_STATUS_NONE as the identity value.
 */
package com.live.darling.libs.api.privilege

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * usage status
 */
enum class BagGoodsUsingStatus constructor(override val value: Int) : WireEnum {
  BAG_GOODS_USING_STATUS_NONE(0),
  BAG_GOODS_USING_STATUS_DISUSE(1),
  BAG_GOODS_USING_STATUS_USING(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BagGoodsUsingStatus> = object :
        EnumAdapter<BagGoodsUsingStatus>(BagGoodsUsingStatus::class, Syntax.PROTO_3,
        BAG_GOODS_USING_STATUS_NONE) {
      // An unknown code returns null here, and EnumAdapter treats that as an unrecognized constant
      // instead of mapping it to NONE.
      override fun fromValue(value: Int): BagGoodsUsingStatus? =
          BagGoodsUsingStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): BagGoodsUsingStatus? = when (value) {
      0 -> BAG_GOODS_USING_STATUS_NONE
      1 -> BAG_GOODS_USING_STATUS_DISUSE
      2 -> BAG_GOODS_USING_STATUS_USING
      else -> null
    }
  }
}

/*
 * Wire proto3 enum for the codes 0 to 2. fromValue maps an integer back to its constant, and
 * ADAPTER decodes messages through it, with BAG_GOODS_USED_STATUS_NONE passed as the identity
 * value.
 */
package com.live.darling.libs.api.privilege

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * usage status
 */
enum class BagGoodsUsedStatus constructor(override val value: Int) : WireEnum {
  BAG_GOODS_USED_STATUS_NONE(0),
  BAG_GOODS_USED_STATUS_DISUSED(1),
  BAG_GOODS_USED_STATUS_USED(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BagGoodsUsedStatus> = object :
        EnumAdapter<BagGoodsUsedStatus>(BagGoodsUsedStatus::class, Syntax.PROTO_3,
        BAG_GOODS_USED_STATUS_NONE) {
      override fun fromValue(value: Int): BagGoodsUsedStatus? = BagGoodsUsedStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): BagGoodsUsedStatus? = when (value) {
      0 -> BAG_GOODS_USED_STATUS_NONE
      1 -> BAG_GOODS_USED_STATUS_DISUSED
      2 -> BAG_GOODS_USED_STATUS_USED
      else -> null
    }
  }
}

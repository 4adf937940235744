/*
 * Wire proto3 enum that maps the codes 0 to 3 onto four constants. ADAPTER passes each decoded
 * integer to fromValue and uses GOODS_STATUS_NONE as the identity value.
 */
package com.live.darling.libs.api.privilege

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class GoodsStatus constructor(override val value: Int) : WireEnum {
  GOODS_STATUS_NONE(0),
  GOODS_STATUS_ONSALE(1),
  GOODS_STATUS_OFFSALE(2),
  GOODS_STATUS_DELETED(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GoodsStatus> = object : EnumAdapter<GoodsStatus>(
      GoodsStatus::class, 
      Syntax.PROTO_3, 
      GOODS_STATUS_NONE
    ) {
      override fun fromValue(value: Int): GoodsStatus? = GoodsStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): GoodsStatus? = when (value) {
      0 -> GOODS_STATUS_NONE
      1 -> GOODS_STATUS_ONSALE
      2 -> GOODS_STATUS_OFFSALE
      3 -> GOODS_STATUS_DELETED
      else -> null
    }
  }
}

/*
 * Wire proto3 enum that maps the codes 0 to 2 onto constants. ADAPTER forwards each decoded
 * integer to fromValue, with GOODS_EFFECT_TYPE_NONE as the identity value.
 */
package com.live.darling.libs.api.privilege

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class GoodsEffectType constructor(override val value: Int) : WireEnum {
  GOODS_EFFECT_TYPE_NONE(0),
  GOODS_EFFECT_TYPE_BY_DURATION(1),
  GOODS_EFFECT_TYPE_BY_NUM(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GoodsEffectType> = object :
        EnumAdapter<GoodsEffectType>(GoodsEffectType::class, Syntax.PROTO_3,
        GOODS_EFFECT_TYPE_NONE) {
      override fun fromValue(value: Int): GoodsEffectType? = GoodsEffectType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): GoodsEffectType? = when (value) {
      0 -> GOODS_EFFECT_TYPE_NONE
      1 -> GOODS_EFFECT_TYPE_BY_DURATION
      2 -> GOODS_EFFECT_TYPE_BY_NUM
      else -> null
    }
  }
}

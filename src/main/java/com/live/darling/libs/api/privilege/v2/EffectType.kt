/*
 * Gives the effect types 0 to 2 a Wire enum form, with ADAPTER decoding numbers through fromValue.
 */
package com.live.darling.libs.api.privilege.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class EffectType(
  override val value: Int
) : WireEnum {
  EFFECT_TYPE_NONE(0),
  EFFECT_TYPE_BY_DURATION(1),
  EFFECT_TYPE_BY_NUM(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EffectType> = object : EnumAdapter<EffectType>(
      EffectType::class, Syntax.PROTO_3, EFFECT_TYPE_NONE
    ) {
      override fun fromValue(value: Int): EffectType? = EffectType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): EffectType? = when (value) {
      0 -> EFFECT_TYPE_NONE
      1 -> EFFECT_TYPE_BY_DURATION
      2 -> EFFECT_TYPE_BY_NUM
      else -> null
    }
  }
}

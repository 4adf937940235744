/*
 * Gives the pretty-number use states 0 to 2 a Wire enum form. ADAPTER encodes by value and decodes
 * through fromValue, so both must list the same numbers.
 */
package com.live.darling.libs.api.privilege.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * 使用状态
 */
enum class PrettyNumberUseStatus(
  override val value: Int
) : WireEnum {
  PRETTY_NUMBER_USE_STATUS_NONE(0),
  PRETTY_NUMBER_USE_STATUS_USING(1),
  PRETTY_NUMBER_USE_STATUS_UNUSED(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PrettyNumberUseStatus> = object : EnumAdapter<PrettyNumberUseStatus>(
      PrettyNumberUseStatus::class, Syntax.PROTO_3, PRETTY_NUMBER_USE_STATUS_NONE
    ) {
      override fun fromValue(value: Int): PrettyNumberUseStatus? = PrettyNumberUseStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): PrettyNumberUseStatus? = when (value) {
      0 -> PRETTY_NUMBER_USE_STATUS_NONE
      1 -> PRETTY_NUMBER_USE_STATUS_USING
      2 -> PRETTY_NUMBER_USE_STATUS_UNUSED
      else -> null
    }
  }
}

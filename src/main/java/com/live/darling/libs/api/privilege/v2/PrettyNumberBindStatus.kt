/*
 * Gives the pretty-number bind states 0 to 2 a Wire enum form. Each constant's value is its wire
 * number, and fromValue reverses that for ADAPTER.
 */
package com.live.darling.libs.api.privilege.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PrettyNumberBindStatus(
  override val value: Int
) : WireEnum {
  PRETTY_NUMBER_BIND_STATUS_NONE(0),
  PRETTY_NUMBER_BIND_STATUS_BIND(1),
  PRETTY_NUMBER_BIND_STATUS_UNBIND(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PrettyNumberBindStatus> = object : EnumAdapter<PrettyNumberBindStatus>(
      PrettyNumberBindStatus::class, Syntax.PROTO_3, PRETTY_NUMBER_BIND_STATUS_NONE
    ) {
      override fun fromValue(value: Int): PrettyNumberBindStatus? = PrettyNumberBindStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): PrettyNumberBindStatus? = when (value) {
      0 -> PRETTY_NUMBER_BIND_STATUS_NONE
      1 -> PRETTY_NUMBER_BIND_STATUS_BIND
      2 -> PRETTY_NUMBER_BIND_STATUS_UNBIND
      else -> null
    }
  }
}

/*
 * Maps gift or privilege targets to proto3 wire integers 0 through 2, with TARGET_TYPE_NONE as the
 * default. ADAPTER decodes through fromValue.
 */
package com.live.darling.libs.api.privilege.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class TargetType(
  override val value: Int
) : WireEnum {
  TARGET_TYPE_NONE(0),

  TARGET_TYPE_USER(1),

  TARGET_TYPE_ROOM(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TargetType> = object : EnumAdapter<TargetType>(
      TargetType::class,
      Syntax.PROTO_3,
      TARGET_TYPE_NONE
    ) {
      public override fun fromValue(value: Int): TargetType? = TargetType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): TargetType? = when (value) {
      0 -> TARGET_TYPE_NONE
      1 -> TARGET_TYPE_USER
      2 -> TARGET_TYPE_ROOM
      else -> null
    }
  }
}

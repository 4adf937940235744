/*
 * Maps jump kinds to protobuf numbers 0, 10 and 20 for Wire; here the companion fromValue holds
 * the table and the adapter calls it.
 */
package com.live.darling.libs.pbspay

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class JumpType(
  override val value: Int
) : WireEnum {
  JUMP_TYPE_NONE(0),

  JUMP_TYPE_H5(10),

  JUMP_TYPE_DEEPLINK(20);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<JumpType> = object : EnumAdapter<JumpType>(
      JumpType::class, Syntax.PROTO_3, JUMP_TYPE_NONE
    ) {
      // Qualified with the class name, because a bare fromValue here would call this override
      // itself and recurse without end.
      override fun fromValue(value: Int): JumpType? = JumpType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): JumpType? = when (value) {
      0 -> JUMP_TYPE_NONE
      10 -> JUMP_TYPE_H5
      20 -> JUMP_TYPE_DEEPLINK
      else -> null
    }
  }
}

/*
 * Declares a three-valued proto3 enum with wire numbers 0 to 2 and its Wire adapter, whose decode
 * lookup goes through fromValue.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class CallStrategy(
  override val `value`: Int
) : WireEnum {
  CALL_STRATEGY_NONE(0),
  CALL_STRATEGY_REAL_CALL(1),
  CALL_STRATEGY_FAKE_VIDEO(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CallStrategy> = object : EnumAdapter<CallStrategy>(
      CallStrategy::class,
      Syntax.PROTO_3,
      CALL_STRATEGY_NONE
    ) {
      override fun fromValue(`value`: Int): CallStrategy? = CallStrategy.fromValue(value)
    }

    /**
     * A new constant needs a branch here too, or its number maps to null; 2 gives
     * CALL_STRATEGY_FAKE_VIDEO, 3 gives null.
     */
    @JvmStatic
    fun fromValue(`value`: Int): CallStrategy? = when (value) {
      0 -> CALL_STRATEGY_NONE
      1 -> CALL_STRATEGY_REAL_CALL
      2 -> CALL_STRATEGY_FAKE_VIDEO
      else -> null
    }
  }
}

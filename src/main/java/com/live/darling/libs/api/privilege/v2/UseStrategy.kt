/*
 * Maps use strategies to proto3 wire integers 0 through 2, with USE_STRATEGY_NONE as the default.
 * ADAPTER decodes through fromValue.
 */
package com.live.darling.libs.api.privilege.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class UseStrategy(
  override val value: Int
) : WireEnum {
  USE_STRATEGY_NONE(0),

  USE_STRATEGY_UNIQUE_BY_CATEGORY(1),

  USE_STRATEGY_UNIQUE_BY_SUB_CATEGORY(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UseStrategy> = object : EnumAdapter<UseStrategy>(
      UseStrategy::class,
      Syntax.PROTO_3,
      USE_STRATEGY_NONE
    ) {
      public override fun fromValue(value: Int): UseStrategy? = UseStrategy.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): UseStrategy? = when (value) {
      0 -> USE_STRATEGY_NONE
      1 -> USE_STRATEGY_UNIQUE_BY_CATEGORY
      2 -> USE_STRATEGY_UNIQUE_BY_SUB_CATEGORY
      else -> null
    }
  }
}

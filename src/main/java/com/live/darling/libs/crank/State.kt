/*
 * Defines game stages as a Wire proto3 enum. ADAPTER decodes through fromValue, which returns null
 * for integers other than 0, 1, 2, 3 and 10. STATE_NONE is the adapter's proto3 default value.
 */
package com.live.darling.libs.crank

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 *游戏阶段定义
 */
enum class State(override val value: Int) : WireEnum {
  /**
   * 无效
   *
   */
  STATE_NONE(0),

  /**
   * 未开始
   *
   */
  STATE_NOT_BEGIN(1),

  /**
   * 进行中
   *
   */
  STATE_ING(2),

  /**
   * 休息中
   *
   */
  STATE_REST(3),

  /**
   * 结束
   *
   */
  STATE_END(10);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<State> = object : EnumAdapter<State>(
      State::class,
      Syntax.PROTO_3,
      STATE_NONE
    ) {
      override fun fromValue(value: Int): State? = State.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): State? = when (value) {
      0 -> State.STATE_NONE
      1 -> State.STATE_NOT_BEGIN
      2 -> State.STATE_ING
      3 -> State.STATE_REST
      // STATE_END is 10, not 4, so 4 through 9 decode to null.
      10 -> State.STATE_END
      else -> null
    }
  }
}

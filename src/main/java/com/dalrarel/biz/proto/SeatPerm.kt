/*
 * Converts seat-taking permission levels to and from protobuf integers for Wire, whose adapter
 * resolves numbers through fromValue.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class SeatPerm(
  public override val `value`: Int,
) : WireEnum {
  /**
   * 无权限
   */
  SEAT_PERM_NONE(0),

  /**
   * 开放上麦
   */
  SEAT_PERM_ALL(10),

  /**
   * 允许申请上麦
   */
  SEAT_PERM_APPLY(20),
  ;

  public companion object {
    /**
     * SEAT_PERM_NONE is the proto3 identity value.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<SeatPerm> = object : EnumAdapter<SeatPerm>(
      SeatPerm::class, 
      Syntax.PROTO_3, 
      SEAT_PERM_NONE
    ) {
      public override fun fromValue(`value`: Int): SeatPerm? = SeatPerm.fromValue(value)
    }

    /**
     * Values step by ten; 0, 10 and 20 match, while 30 or 5 returns null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): SeatPerm? = when (value) {
      0 -> SEAT_PERM_NONE
      10 -> SEAT_PERM_ALL
      20 -> SEAT_PERM_APPLY
      else -> null
    }
  }
}

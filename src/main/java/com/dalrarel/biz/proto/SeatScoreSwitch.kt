/*
 * Converts a seat score on/off setting to and from protobuf integers; the Wire adapter decodes via
 * fromValue.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class SeatScoreSwitch(
  public override val `value`: Int,
) : WireEnum {
  /**
   * Value 0 is separate from both CLOSED (1) and OPENED (2).
   */
  SEAT_SCORE_SWITCH(0),

  SEAT_SCORE_CLOSED(1),

  SEAT_SCORE_OPENED(2),
  ;

  public companion object {
    /**
     * SEAT_SCORE_SWITCH, value 0, is the proto3 identity value.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<SeatScoreSwitch> = object : EnumAdapter<SeatScoreSwitch>(
      SeatScoreSwitch::class, 
      Syntax.PROTO_3, 
      SEAT_SCORE_SWITCH
    ) {
      public override fun fromValue(`value`: Int): SeatScoreSwitch? = SeatScoreSwitch.fromValue(value)
    }

    /**
     * Numbers above 2 or below 0 return null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): SeatScoreSwitch? = when (value) {
      0 -> SEAT_SCORE_SWITCH
      1 -> SEAT_SCORE_CLOSED
      2 -> SEAT_SCORE_OPENED
      else -> null
    }
  }
}

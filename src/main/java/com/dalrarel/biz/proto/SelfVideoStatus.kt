/*
 * Converts self video review states to and from protobuf integers; the Wire adapter hands every
 * decoded number to fromValue.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class SelfVideoStatus(
  public override val `value`: Int,
) : WireEnum {
  SELF_VIDEO_STATUS_NONE(0),

  SELF_VIDEO_STATUS_UNVERIFIED(1),

  SELF_VIDEO_STATUS_VERIFYING(2),

  /**
   * The name carries a double underscore, so references must spell it SELF_VIDEO_STATUS__PASS.
   */
  SELF_VIDEO_STATUS__PASS(3),

  SELF_VIDEO_STATUS_REJECT(4),
  ;

  public companion object {
    /**
     * SELF_VIDEO_STATUS_NONE is the proto3 identity value.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<SelfVideoStatus> = object : EnumAdapter<SelfVideoStatus>(
      SelfVideoStatus::class, 
      Syntax.PROTO_3, 
      SELF_VIDEO_STATUS_NONE
    ) {
      public override fun fromValue(`value`: Int): SelfVideoStatus? = SelfVideoStatus.fromValue(value)
    }

    /**
     * Numbers outside 0 to 4 return null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): SelfVideoStatus? = when (value) {
      0 -> SELF_VIDEO_STATUS_NONE
      1 -> SELF_VIDEO_STATUS_UNVERIFIED
      2 -> SELF_VIDEO_STATUS_VERIFYING
      3 -> SELF_VIDEO_STATUS__PASS
      4 -> SELF_VIDEO_STATUS_REJECT
      else -> null
    }
  }
}

/*
 * Converts RtmProvider choices to and from protobuf integers, with the Wire adapter's decoding
 * routed through fromValue.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class RtmProvider(
  public override val `value`: Int,
) : WireEnum {
  RTM_PROVIDER_NONE(0),

  RTM_PROVIDER_AGORA(1),

  RTM_PROVIDER_DEMO(50),
  ;

  public companion object {
    /**
     * RTM_PROVIDER_NONE is passed as the proto3 identity value.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<RtmProvider> = object : EnumAdapter<RtmProvider>(
      RtmProvider::class, 
      Syntax.PROTO_3, 
      RTM_PROVIDER_NONE
    ) {
      public override fun fromValue(`value`: Int): RtmProvider? = RtmProvider.fromValue(value)
    }

    /**
     * Only 0, 1 and 50 map to constants; a value such as 2 returns null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): RtmProvider? = when (value) {
      0 -> RTM_PROVIDER_NONE
      1 -> RTM_PROVIDER_AGORA
      50 -> RTM_PROVIDER_DEMO
      else -> null
    }
  }
}

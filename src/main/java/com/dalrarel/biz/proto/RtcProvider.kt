/*
 * Converts RtcProvider choices to and from protobuf integers; the Wire adapter decodes through the
 * companion fromValue.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class RtcProvider(
  public override val `value`: Int,
) : WireEnum {
  RTC_PROVIDER_NONE(0),

  RTC_PROVIDER_AGORA(1),

  RTC_PROVIDER_DEMO(50),
  ;

  public companion object {
    /**
     * RTC_PROVIDER_NONE is the proto3 identity value.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<RtcProvider> = object : EnumAdapter<RtcProvider>(
      RtcProvider::class, 
      Syntax.PROTO_3, 
      RTC_PROVIDER_NONE
    ) {
      public override fun fromValue(`value`: Int): RtcProvider? = RtcProvider.fromValue(value)
    }

    /**
     * Codes 2 through 49 are unassigned, so they return null like any other unlisted number.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): RtcProvider? = when (value) {
      0 -> RTC_PROVIDER_NONE
      1 -> RTC_PROVIDER_AGORA
      50 -> RTC_PROVIDER_DEMO
      else -> null
    }
  }
}

/*
 * Lets Wire encode and decode the client platform as a proto3 enum: each constant carries its wire
 * int, and fromValue reverses that mapping.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class ClientType(
  public override val `value`: Int,
) : WireEnum {
  CLIENT_TYPE_NONE(0),
  CLIENT_TYPE_ANDROID(1),
  CLIENT_TYPE_IOS(2),
  CLIENT_TYPE_WEB(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ClientType> = object : EnumAdapter<ClientType>(
      ClientType::class, 
      Syntax.PROTO_3, 
      CLIENT_TYPE_NONE
    ) {
      public override fun fromValue(`value`: Int): ClientType? = ClientType.fromValue(value)
    }

    /**
     * Returns null rather than throwing for any int outside 0 to 3, such as 4 or -1, leaving the
     * caller to decide how to treat it.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): ClientType? = when (value) {
      0 -> CLIENT_TYPE_NONE
      1 -> CLIENT_TYPE_ANDROID
      2 -> CLIENT_TYPE_IOS
      3 -> CLIENT_TYPE_WEB
      else -> null
    }
  }
}

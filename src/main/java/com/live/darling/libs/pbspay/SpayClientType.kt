/*
 * Maps client platforms to protobuf numbers 0 to 3 for Wire; the adapter decodes through the
 * companion fromValue, which holds the only table.
 */
package com.live.darling.libs.pbspay

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SpayClientType(
  override val value: Int
) : WireEnum {
  SPAY_CLIENT_TYPE_NONE(0),

  SPAY_CLIENT_TYPE_ANDROID(1),

  SPAY_CLIENT_TYPE_IOS(2),

  SPAY_CLIENT_TYPE_WEB(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SpayClientType> = object : EnumAdapter<SpayClientType>(
      SpayClientType::class, Syntax.PROTO_3, SPAY_CLIENT_TYPE_NONE
    ) {
      // Must name the companion explicitly; a bare call inside this anonymous adapter would
      // resolve to this method and recurse.
      override fun fromValue(value: Int): SpayClientType? = SpayClientType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): SpayClientType? = when (value) {
      0 -> SPAY_CLIENT_TYPE_NONE
      1 -> SPAY_CLIENT_TYPE_ANDROID
      2 -> SPAY_CLIENT_TYPE_IOS
      3 -> SPAY_CLIENT_TYPE_WEB
      else -> null
    }
  }
}

/*
 * Maps payment result codes to protobuf numbers for Wire: 0 as the default, 60000 to 60004, and
 * 61002. ADAPTER and fromValue both resolve through forValue.
 */
package com.live.darling.libs.pbspay

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SpayCode(
  override val value: Int
) : WireEnum {
  SPAY_CODE_NONE(0),

  SPAY_CODE_BASE(60000),

  SPAY_CODE_APP_NOT_SUPPORT(60001),

  SPAY_CODE_GOODS_NOT_FOUND(60002),

  SPAY_CODE_ORDER_NOT_FOUND(60003),

  SPAY_CODE_INVALID_CHECKSUM(60004),

  SPAY_CODE_APPLE_ORDER_NOT_MATCH(61002);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SpayCode> = object : EnumAdapter<SpayCode>(
      SpayCode::class, Syntax.PROTO_3, SPAY_CODE_NONE
    ) {
      override fun fromValue(value: Int): SpayCode? = forValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): SpayCode? = forValue(value)

    /**
     * The codes are not contiguous: forValue(60005) or forValue(61001) finds no branch and returns
     * null, while 61002 maps to the last constant.
     */
    fun forValue(value: Int): SpayCode? = when (value) {
      0 -> SPAY_CODE_NONE
      60000 -> SPAY_CODE_BASE
      60001 -> SPAY_CODE_APP_NOT_SUPPORT
      60002 -> SPAY_CODE_GOODS_NOT_FOUND
      60003 -> SPAY_CODE_ORDER_NOT_FOUND
      60004 -> SPAY_CODE_INVALID_CHECKSUM
      61002 -> SPAY_CODE_APPLE_ORDER_NOT_MATCH
      else -> null
    }
  }
}

/*
 * Wire enum naming how a payload is compressed, with each constant holding its wire value. ADAPTER
 * handles it as a proto3 enum, defaulting to COMPRESS_TYPE_NONE.
 */
package com.live.darling.libs.scommon

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class CompressType(
  override val `value`: Int,
) : WireEnum {
  COMPRESS_TYPE_NONE(0),
  COMPRESS_TYPE_GZIP(1),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CompressType> = object : EnumAdapter<CompressType>(
      CompressType::class,
      Syntax.PROTO_3,
      COMPRESS_TYPE_NONE
    ) {
      override fun fromValue(`value`: Int): CompressType? = CompressType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): CompressType? = when (`value`) {
      0 -> COMPRESS_TYPE_NONE
      1 -> COMPRESS_TYPE_GZIP
      else -> null
    }
  }
}

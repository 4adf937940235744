/*
 * Declares a proto3 enum with wire numbers 0 to 4 and its Wire adapter, which looks numbers up
 * through fromValue so encoding and decoding agree on one table.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class DetailStatus(
  override val `value`: Int
) : WireEnum {
  DetailStatus_NONE(0),
  DetailStatus_FREEZING(1),
  DetailStatus_INVALID(2),
  DetailStatus_EXPIRED(3),
  DetailStatus_TOKEN_SUCCESS(4);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DetailStatus> = object : EnumAdapter<DetailStatus>(
      DetailStatus::class,
      Syntax.PROTO_3,
      DetailStatus_NONE
    ) {
      override fun fromValue(`value`: Int): DetailStatus? = DetailStatus.fromValue(value)
    }

    /**
     * Each constant needs its own branch; 4 gives DetailStatus_TOKEN_SUCCESS, 5 gives null.
     */
    @JvmStatic
    fun fromValue(`value`: Int): DetailStatus? = when (value) {
      0 -> DetailStatus_NONE
      1 -> DetailStatus_FREEZING
      2 -> DetailStatus_INVALID
      3 -> DetailStatus_EXPIRED
      4 -> DetailStatus_TOKEN_SUCCESS
      else -> null
    }
  }
}

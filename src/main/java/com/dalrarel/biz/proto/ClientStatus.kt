/*
 * Declares a proto3 enum with wire numbers 0 to 3 and its Wire adapter; ADAPTER and the static
 * fromValue share one number-to-constant table.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ClientStatus(
  override val `value`: Int
) : WireEnum {
  CLIENT_STATUS_NONE(0),
  CLIENT_STATUS_ONLINE(1),
  CLIENT_STATUS_BUSY(2),
  CLIENT_STATUS_OFFLINE(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ClientStatus> = object : EnumAdapter<ClientStatus>(
      ClientStatus::class,
      Syntax.PROTO_3,
      CLIENT_STATUS_NONE
    ) {
      override fun fromValue(`value`: Int): ClientStatus? = ClientStatus.fromValue(value)
    }

    /**
     * Unmapped numbers give null: 2 gives CLIENT_STATUS_BUSY, 7 gives null.
     */
    @JvmStatic
    fun fromValue(`value`: Int): ClientStatus? = when (value) {
      0 -> CLIENT_STATUS_NONE
      1 -> CLIENT_STATUS_ONLINE
      2 -> CLIENT_STATUS_BUSY
      3 -> CLIENT_STATUS_OFFLINE
      else -> null
    }
  }
}

/*
 * Maps wire values 0 and 1 to RPC_REASON_NONE and RPC_REASON_USER_ACTION, with RPC_REASON_NONE as
 * the adapter's identity value. fromValue returns null for any other number, which the adapter
 * reports as an unrecognised constant.
 */
package com.live.darling.libs.scommon

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class RPCReason(
  override val `value`: Int,
) : WireEnum {
  RPC_REASON_NONE(0),
  RPC_REASON_USER_ACTION(1),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RPCReason> = object : EnumAdapter<RPCReason>(
      RPCReason::class,
      Syntax.PROTO_3,
      RPC_REASON_NONE
    ) {
      override fun fromValue(`value`: Int): RPCReason? = RPCReason.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): RPCReason? = when (`value`) {
      0 -> RPC_REASON_NONE
      1 -> RPC_REASON_USER_ACTION
      else -> null
    }
  }
}

/*
 * Returns, by calling Wire's newMapAdapter on each invoke, an adapter for protobuf map fields with
 * int32 keys and string values.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.ProtoAdapter

internal object IntStringMapAdapterProvider : Function0<ProtoAdapter<Map<Int, String>>> {
  override fun invoke(): ProtoAdapter<Map<Int, String>> =
      ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.INT32, ProtoAdapter.STRING)
}

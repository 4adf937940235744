/*
 * Returns, by calling Wire's newMapAdapter on each invoke, an adapter for protobuf map fields with
 * string keys and string values.
 */
package com.live.darling.libs.pbrevenue

import com.squareup.wire.ProtoAdapter

internal object StringMapAdapterProvider : Function0<ProtoAdapter<Map<String, String>>> {
  override fun invoke(): ProtoAdapter<Map<String, String>> =
      ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
}

/*
 * Supplies, on each invoke, a Wire map adapter with string keys and string values.
 */
package app.proto

import com.squareup.wire.ProtoAdapter

class StringMapAdapterProvider2 : Function0<ProtoAdapter<Map<String, String>>> {
  override fun invoke(): ProtoAdapter<Map<String, String>> = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
}

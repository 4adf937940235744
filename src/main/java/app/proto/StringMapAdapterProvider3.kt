/*
 * When invoked, returns a proto map adapter with string keys and string values.
 */
package app.proto

import com.squareup.wire.ProtoAdapter

object StringMapAdapterProvider3 : () -> ProtoAdapter<Map<String, String>> {
  override operator fun invoke(): ProtoAdapter<Map<String, String>> =
      ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
}

package app.proto

import com.squareup.wire.ProtoAdapter

/** Supplies an adapter for string-to-string map entries. */
object StringMapAdapterProvider4 : Function0<ProtoAdapter<Map<String, String>>> {
  /**
   * Each call builds a new adapter with string keys and values.
   */
  override operator fun invoke() = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
}

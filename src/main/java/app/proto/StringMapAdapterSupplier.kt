/*
 * Supplies a new protobuf map adapter with string keys and string values each time it is invoked.
 */
package app.proto

import com.squareup.wire.ProtoAdapter

object StringMapAdapterSupplier : () -> ProtoAdapter<Map<String, String>> {
  override fun invoke(): ProtoAdapter<Map<String, String>> = ProtoAdapter.newMapAdapter(
    keyAdapter = ProtoAdapter.STRING, 
    valueAdapter = ProtoAdapter.STRING)
}

/*
 * Supplies a Wire adapter that encodes and decodes a string-to-string protobuf map.
 */
package app.proto

import com.squareup.wire.ProtoAdapter

object IconI18nDescriptor : () -> ProtoAdapter<Map<String, String>> {
  override fun invoke(): ProtoAdapter<Map<String, String>> =
      ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
}

/*
 * Builds a Wire adapter for maps with string keys and string values.
 */
package app.proto

import com.squareup.wire.ProtoAdapter

public fun StringMapAdapterProvider(): ProtoAdapter<Map<String, String>> = ProtoAdapter.newMapAdapter<String, String>(
  ProtoAdapter.STRING, ProtoAdapter.STRING)

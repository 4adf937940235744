/*
 * Invoking this object returns a Wire adapter for string-to-string maps.
 */
package app.proto

import com.squareup.wire.ProtoAdapter

object MapAdapterProvider: () -> ProtoAdapter<Map<String, String>> {
    override fun invoke() =
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)

}

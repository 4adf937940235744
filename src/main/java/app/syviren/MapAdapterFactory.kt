/*
 * Each call builds a new Wire adapter for a protobuf map from string keys to int64 values.
 */
package app.syviren

import com.squareup.wire.ProtoAdapter

object MapAdapterFactory : () -> Any {
    override fun invoke(): Any {
        return ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.INT64)
    }
}

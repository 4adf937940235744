/*
 * Calling this object builds a Wire adapter for maps from int64 keys to string values.
 */
package app.proto

import com.squareup.wire.ProtoAdapter

object Int64StringMapAdapterFactory {
	operator fun invoke() = ProtoAdapter.newMapAdapter<Long, String>(ProtoAdapter.INT64, ProtoAdapter.STRING)
}

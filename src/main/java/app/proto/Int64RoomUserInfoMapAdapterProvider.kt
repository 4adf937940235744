package app.proto

import com.squareup.wire.ProtoAdapter

/**
 * Supplies the adapter for a map of INT64 keys to RoomUserInfo2 values.
 */
object Int64RoomUserInfoMapAdapterProvider : () -> ProtoAdapter<Map<Long, RoomUserInfo2>> {
    /**
     * Builds a new map adapter on each call; keys are written as INT64 varints and values with the
     * RoomUserInfo2 adapter.
     */
    override fun invoke() = ProtoAdapter.newMapAdapter(ProtoAdapter.INT64, RoomUserInfo2.ADAPTER)
}

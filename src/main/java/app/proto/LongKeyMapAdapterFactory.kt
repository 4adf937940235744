package app.proto

import com.squareup.wire.ProtoAdapter

/** Builds the map adapter for Long keys and [RoomInfo2] values. */
public object LongKeyMapAdapterFactory : () -> ProtoAdapter<Map<Long, RoomInfo2>> {
    /**
     * Keys encode as INT64 varints; values use RoomInfo2's own adapter.
     */
    public override fun invoke(): ProtoAdapter<Map<Long, RoomInfo2>> =
        ProtoAdapter.newMapAdapter(ProtoAdapter.INT64, RoomInfo2.ADAPTER)
}

package privilege

import com.squareup.wire.ProtoAdapter

// Builds the adapter for a map of int64 keys to Int64MapValue messages.
fun Int64KeyMapAdapterProvider(): Any = ProtoAdapter.newMapAdapter(
    ProtoAdapter.INT64,
    Int64MapValue.ADAPTER
)

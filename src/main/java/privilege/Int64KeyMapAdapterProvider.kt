package privilege

import com.squareup.wire.ProtoAdapter

// Builds the adapter for a map of int64 keys to UsingPrivilege messages.
fun Int64KeyMapAdapterProvider(): Any = ProtoAdapter.newMapAdapter(
    ProtoAdapter.INT64,
    UsingPrivilege.ADAPTER
)

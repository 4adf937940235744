package privilege

import com.squareup.wire.ProtoAdapter

// Builds the adapter for a map of string keys to MapValue messages.
fun StringKeyMapAdapterProvider(): Any = ProtoAdapter.newMapAdapter(
    ProtoAdapter.STRING,
    EnterRoomBayWindow.Asset.ADAPTER
)

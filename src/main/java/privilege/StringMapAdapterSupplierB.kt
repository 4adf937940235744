package privilege

import com.squareup.wire.ProtoAdapter

// Builds the adapter for a string-keyed map of Asset messages.
internal object StringMapAdapterSupplierB : () -> ProtoAdapter<Map<String, ScreenBubble.Asset>> {
    /**
     * Each call builds a new adapter; keys are protobuf strings, values Asset messages.
     */
    override operator fun invoke() = ProtoAdapter.newMapAdapter(
            keyAdapter = ProtoAdapter.STRING,
            valueAdapter = ScreenBubble.Asset.ADAPTER
    )
}

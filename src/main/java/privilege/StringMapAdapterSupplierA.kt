package privilege

import com.squareup.wire.ProtoAdapter

// Builds the adapter for a string-keyed map of HomeAction.Asset messages.
internal object StringMapAdapterSupplierA : () -> ProtoAdapter<Map<String, HomeAction.Asset>> {
    /**
     * Each call builds a new adapter; keys are protobuf strings, values HomeAction.Asset messages.
     */
    override operator fun invoke() = ProtoAdapter.newMapAdapter(
            keyAdapter = ProtoAdapter.STRING,
            valueAdapter = HomeAction.Asset.ADAPTER
    )
}

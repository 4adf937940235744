package privilege

import com.squareup.wire.ProtoAdapter

// Builds the adapter for a string-keyed map of MapValueA messages.
internal object StringMapAdapterSupplierA : () -> ProtoAdapter<Map<String, HomeAction.Square.MapValueA>> {
    /**
     * Each call builds a new adapter; keys are protobuf strings, values MapValueA messages.
     */
    override operator fun invoke() = ProtoAdapter.newMapAdapter(
            keyAdapter = ProtoAdapter.STRING,
            valueAdapter = HomeAction.Square.MapValueA.ADAPTER
    )
}

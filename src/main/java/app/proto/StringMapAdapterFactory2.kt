package app.proto

import com.squareup.wire.ProtoAdapter

// Supplies a map adapter with string keys and string values.
object StringMapAdapterFactory2 : () -> ProtoAdapter<Map<String, String>> {
    /**
     * Each call builds a new adapter instance.
     */
    override fun invoke(): ProtoAdapter<Map<String, String>> {
        return ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
    }
}

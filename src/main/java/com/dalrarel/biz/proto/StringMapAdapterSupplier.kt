package com.dalrarel.biz.proto

import com.squareup.wire.ProtoAdapter

object StringMapAdapterSupplier : () -> ProtoAdapter<Map<String, String>> {
    /**
     * Every call builds a new adapter for string-to-string map entries.
     */
    override fun invoke(): ProtoAdapter<Map<String, String>> =
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
}

package com.dalrarel.biz.proto

import com.squareup.wire.ProtoAdapter

object StringMapAdapterProvider : () -> ProtoAdapter<Map<String, String>> {
    /**
     * Each invocation creates a fresh adapter with string keys and string values.
     */
    override fun invoke(): ProtoAdapter<Map<String, String>> =
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
}

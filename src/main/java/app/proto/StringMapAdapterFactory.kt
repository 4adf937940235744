package app.proto

import com.squareup.wire.ProtoAdapter

/** 创建类型为 Map<String, String> 的 Wire Adapter */
object StringMapAdapterFactory : () -> Any? {
    /**
     * Builds a map adapter with string keys and string values.
     */
    override fun invoke(): Any? {
        val adapter = ProtoAdapter.STRING
        return ProtoAdapter.newMapAdapter(adapter, adapter)
    }
}

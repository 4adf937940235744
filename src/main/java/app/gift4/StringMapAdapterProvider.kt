package app.gift4

import com.squareup.wire.ProtoAdapter

/** Supplies the adapter for string-to-string map fields. */
object StringMapAdapterProvider : () -> ProtoAdapter<Map<String, String>> {
    /**
     * Each call builds a new string-to-string map adapter; nothing is cached.
     */
    override fun invoke(): ProtoAdapter<Map<String, String>> {
        // 返回真正的 ProtoAdapter 实现
        return ProtoAdapter.newMapAdapter(
            ProtoAdapter.STRING, // 键的类型
            ProtoAdapter.STRING  // 值的类型
        )
    }
}

package privilege

import com.squareup.wire.ProtoAdapter

/**
 * 提供 Map<String, BagMapEntry> 类型的 ProtoAdapter 提供器
 */
object StringMapAdapterProvider : () -> ProtoAdapter<Map<String, BagMapMessage.BagMapEntry>> {
    /**
     * String keys map to BagMapEntry values. Being a function object, it can be passed wherever a
     * provider is expected.
     */
    override fun invoke(): ProtoAdapter<Map<String, BagMapMessage.BagMapEntry>> =
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, BagMapMessage.BagMapEntry.ADAPTER)
}

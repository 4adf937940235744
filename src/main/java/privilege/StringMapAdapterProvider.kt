/*
 * Supplies a Wire map adapter that encodes and decodes string keys mapped to Vehicle2.Asset
 * values.
 */
package privilege

import com.squareup.wire.ProtoAdapter

/**
 * 提供 Map<String, BagMapEntry> 类型的 ProtoAdapter 提供器
 */
object StringMapAdapterProvider : () -> ProtoAdapter<Map<String, Vehicle2.Asset>> {
    override fun invoke(): ProtoAdapter<Map<String, Vehicle2.Asset>> =
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, Vehicle2.Asset.ADAPTER)
}

package privilege

import com.squareup.wire.ProtoAdapter

object HeadwearMapProvider : () -> ProtoAdapter<Map<String, Headwear.Asset>> {
    override fun invoke(): ProtoAdapter<Map<String, Headwear.Asset>> =
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, Headwear.Asset.ADAPTER)
}

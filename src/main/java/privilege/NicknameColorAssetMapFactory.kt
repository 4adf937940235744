package privilege

import com.squareup.wire.ProtoAdapter

object NicknameColorAssetMapFactory : () -> ProtoAdapter<Map<String, NicknameColor2.Asset>> {
    override fun invoke(): ProtoAdapter<Map<String, NicknameColor2.Asset>> =
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, NicknameColor2.Asset.ADAPTER)
}

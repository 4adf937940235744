package privilege

import com.squareup.wire.ProtoAdapter

/**
 * Creates the map adapter used for [NicknameColor2.assets]; evaluated lazily by [NicknameColor2.ADAPTER].
 */
object NicknameColorAssetMapFactory : () -> ProtoAdapter<Map<String, NicknameColor2.Asset>> {
    /**
     * Pairs STRING keys with Asset.ADAPTER values for the tag-2 map entries.
     */
    override fun invoke(): ProtoAdapter<Map<String, NicknameColor2.Asset>> = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING,
        NicknameColor2.Asset.ADAPTER)
}

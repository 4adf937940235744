/*
 * Supplies a Wire map adapter from String keys to Category.Asset values, built from the STRING and
 * Asset adapters.
 */
package privilege

import com.squareup.wire.ProtoAdapter

object StringToCategoryMapAdapter : () -> ProtoAdapter<Map<String, Category.Asset>> {
    override fun invoke(): ProtoAdapter<Map<String, Category.Asset>>
    = ProtoAdapter.newMapAdapter<String, Category.Asset>(ProtoAdapter.STRING, Category.Asset.ADAPTER)
}

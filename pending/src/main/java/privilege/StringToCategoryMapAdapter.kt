package privilege

import com.squareup.wire.ProtoAdapter

/**
 * Wire map adapter with string keys and CategoryInfo values; every invoke builds a new adapter.
 */
object StringToCategoryMapAdapter : () -> ProtoAdapter<Map<String, CardViewHolder.CategoryInfo>> {
    override fun invoke(): ProtoAdapter<Map<String, CardViewHolder.CategoryInfo>>
    = ProtoAdapter.newMapAdapter<String, CardViewHolder.CategoryInfo>(ProtoAdapter.STRING, CardViewHolder.CategoryInfo.ADAPTER)
}

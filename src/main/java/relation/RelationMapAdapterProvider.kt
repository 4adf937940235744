/*
 * Builds the ProtoAdapter for a map of 64-bit keys to Relation values, and is passed to lazy() so
 * the adapter is made only when first needed.
 */
package relation

import com.live.darling.libs.comm.api.relation.Relation
import com.squareup.wire.ProtoAdapter

object RelationMapAdapterProvider : () -> ProtoAdapter<Map<Long, Relation>> {
    override fun invoke(): ProtoAdapter<Map<Long, Relation>> {
        val adapter: ProtoAdapter<Map<Long, Relation>> = ProtoAdapter.newMapAdapter(ProtoAdapter.INT64,
                Relation.ADAPTER)
        return adapter
    }
}

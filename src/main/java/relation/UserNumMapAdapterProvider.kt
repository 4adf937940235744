/*
 * Builds the map adapter for 64-bit keys and UserRelationNum values, and serves as the lazy()
 * initializer in the companion adapter of GetUserRelationNumRsp.
 */
package relation

import com.squareup.wire.ProtoAdapter

object UserNumMapAdapterProvider : () -> ProtoAdapter<Map<Long, UserRelationNum>> {
    override fun invoke(): ProtoAdapter<Map<Long, UserRelationNum>> {
        val adapter: ProtoAdapter<Map<Long, UserRelationNum>> = ProtoAdapter.newMapAdapter(ProtoAdapter.INT64,
                UserRelationNum.ADAPTER)
        return adapter
    }
}

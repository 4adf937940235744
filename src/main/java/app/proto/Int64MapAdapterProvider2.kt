/*
 * Supplies a map adapter with INT64 keys and UserPrivilege2.ADAPTER values.
 */
package app.proto

import com.squareup.wire.ProtoAdapter

internal object Int64MapAdapterProvider2 : Function0<ProtoAdapter<Map<Long, UserPrivilege2>>> {
    override fun invoke(): ProtoAdapter<Map<Long, UserPrivilege2>> = ProtoAdapter.newMapAdapter(ProtoAdapter.INT64, UserPrivilege2.ADAPTER)
}

/*
 * Supplies an adapter for maps from INT64-encoded Long keys to UsingPrivilege values.
 */
package app.proto

import com.squareup.wire.ProtoAdapter
import privilege.UsingPrivilege

@Suppress("UNCHECKED_CAST")
internal object MapAdapterProvider2 : () -> ProtoAdapter<Map<Long, UsingPrivilege>> {

    override fun invoke(): ProtoAdapter<Map<Long, UsingPrivilege>> =
        ProtoAdapter.newMapAdapter(ProtoAdapter.INT64, UsingPrivilege.ADAPTER)
}

/*
 * Builds, on every invocation, a Wire adapter for maps from int64 keys to UsingPrivilege messages.
 */
package app.proto

import com.squareup.wire.ProtoAdapter
import privilege.UsingPrivilege

object Int64MapAdapterProvider : Function0<ProtoAdapter<Map<Long, UsingPrivilege>>> {
  override operator fun invoke(): ProtoAdapter<Map<Long, UsingPrivilege>> =
      ProtoAdapter.newMapAdapter(ProtoAdapter.INT64, UsingPrivilege.ADAPTER)
}

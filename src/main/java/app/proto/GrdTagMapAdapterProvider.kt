package app.proto

import com.squareup.wire.ProtoAdapter
import privilege.UsingPrivilege

/**
 * 懒加载提供器，用于 by lazy
 */

val GrdTagMapAdapterProvider: () -> Any = {
    ProtoAdapter.newMapAdapter<Long, UsingPrivilege>(
        keyAdapter = ProtoAdapter.INT64,
        valueAdapter = UsingPrivilege.ADAPTER
    )
}

package app.proto

import com.squareup.wire.ProtoAdapter

/** Creates the map adapter with int64 keys and [UserIdentityData] values. */
object Int64MapAdapterFactory : () -> Any {

    override fun invoke(): Any {
        // Map entries encode keys with INT64 and values with UserIdentityData.ADAPTER.
        return ProtoAdapter.newMapAdapter(ProtoAdapter.INT64, UserIdentityData.ADAPTER)
    }
}

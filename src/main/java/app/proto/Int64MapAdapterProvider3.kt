package app.proto

import com.squareup.wire.ProtoAdapter
import privilege.UsingPrivilege

/**
 * Supplies the map adapter for int64 keys to [UsingPrivilege] values.
 */
class Int64MapAdapterProvider3 : () -> Any {
  /**
   * Builds a new map adapter on every call. Callers must cast the Any result.
   */
  override fun invoke(): Any = ProtoAdapter.newMapAdapter(ProtoAdapter.INT64, UsingPrivilege.ADAPTER)

  companion object {
    @kotlin.jvm.JvmField
    val INSTANCE: Int64MapAdapterProvider3 = Int64MapAdapterProvider3()
  }
}

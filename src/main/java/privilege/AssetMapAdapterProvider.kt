package privilege

import com.squareup.wire.ProtoAdapter
import kotlin.jvm.internal.Lambda

/**
 * Arity-zero function. Each invoke builds a new adapter, so a caller wanting one shared instance
 * must keep it.
 */
object AssetMapAdapterProvider : Lambda<ProtoAdapter<Map<String, MiniCardBackground2.Asset>>>(0), Function0<ProtoAdapter<Map<String, MiniCardBackground2.Asset>>> {
  /**
   * Builds the map adapter for string keys and asset values.
   */
  override fun invoke(): ProtoAdapter<Map<String, MiniCardBackground2.Asset>> = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, MiniCardBackground2.Asset.ADAPTER)
}

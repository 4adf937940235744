/*
 * Supplies the string-to-Asset map adapter that Headwear's ADAPTER builds lazily on first use.
 */
package privilege

import com.squareup.wire.ProtoAdapter

public object HeadwearMapProvider : Function0<ProtoAdapter<Map<String, Headwear.Asset>>> {
  override fun invoke(): ProtoAdapter<Map<String, Headwear.Asset>> =
      ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, Headwear.Asset.ADAPTER)
}

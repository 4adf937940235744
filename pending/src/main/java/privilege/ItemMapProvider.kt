package privilege

import com.squareup.wire.ProtoAdapter

/**
 * Supplies a map adapter with string keys and RoomListBackground.Asset values, as a Function0
 * suited to lazy.
 */
public object ItemMapProvider : Function0<ProtoAdapter<Map<String, RoomListBackground.Asset>>> {
  override fun invoke(): ProtoAdapter<Map<String, RoomListBackground.Asset>> =
      ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, RoomListBackground.Asset.ADAPTER)
}

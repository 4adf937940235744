package privilege

import com.squareup.wire.ProtoAdapter

/**
 * Supplies a map adapter with string keys and RoomListBackground2.Asset values, as a Function0
 * suited to lazy.
 */
public object ItemMapProvider : Function0<ProtoAdapter<Map<String, RoomListBackground2.Asset>>> {
  override fun invoke(): ProtoAdapter<Map<String, RoomListBackground2.Asset>> =
      ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, RoomListBackground2.Asset.ADAPTER)
}

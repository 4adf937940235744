/*
 * Builds the string-to-string map adapter that GiftName2 stores lazily in names_map.
 */
package app.gift4

import com.squareup.wire.ProtoAdapter

object StringMapAdapterProvider4 : Function0<Any> {
  override fun invoke(): Any {
    val adapter = ProtoAdapter.STRING
    return ProtoAdapter.newMapAdapter<String, String>(adapter, adapter)
  }
}

/*
 * Builds a new string-to-string Wire map adapter each time it is invoked.
 */
package app.gift4

import com.squareup.wire.ProtoAdapter

object StringMapAdapterHolder : Function0<Any> {
  override fun invoke(): Any {
    val adapter = ProtoAdapter.STRING
    return ProtoAdapter.newMapAdapter<String, String>(adapter, adapter)
  }
}

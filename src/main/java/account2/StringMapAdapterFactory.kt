/*
 * Returns, on each invoke, a ProtoAdapter for maps with string keys and string values.
 */
package account2

import com.squareup.wire.ProtoAdapter

public object StringMapAdapterFactory : Function0<ProtoAdapter<Map<String, String>>> {
  public override fun invoke(): ProtoAdapter<Map<String, String>> {
    return ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
  }
}

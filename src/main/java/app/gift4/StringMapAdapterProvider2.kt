/*
 * Builds a string-key, string-value map adapter on invoke; GiftTab2 uses it as its lazy
 * initializer.
 */
package app.gift4

import com.squareup.wire.ProtoAdapter

data object StringMapAdapterProvider2 : Function0<ProtoAdapter<Map<String, String>>> {
    override fun invoke(): ProtoAdapter<Map<String, String>> =
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
}

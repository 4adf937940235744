package app.gift4

import com.squareup.wire.ProtoAdapter

/** Supplies the adapter for string-to-string map fields. */
object StringMapAdapterProvider : Function0<Any> {
    /**
     * Builds a new string-to-string map adapter on every call.
     */
    override fun invoke(): Any =
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
}

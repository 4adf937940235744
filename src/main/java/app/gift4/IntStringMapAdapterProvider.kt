package app.gift4

import com.squareup.wire.ProtoAdapter

/** Supplies the adapter for int32-to-string map fields. */
object IntStringMapAdapterProvider : Function0<Any> {
    /**
     * Builds a new int32-to-string map adapter on every call.
     */
    override fun invoke(): Any =
        ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, ProtoAdapter.STRING)
}

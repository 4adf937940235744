package app.rpc

import com.squareup.wire.ProtoAdapter
import java.util.concurrent.ConcurrentHashMap

/** The adapters of every request method sent so far, by method name. */
object RequestRegistry {

    class Entry(val service: Any?, val requestAdapter: ProtoAdapter<*>, val responseAdapter: ProtoAdapter<*>)

    @JvmField
    val requests = ConcurrentHashMap<String, Entry>()

    @JvmStatic
    fun register(service: Any?, method: String, requestAdapter: ProtoAdapter<*>, responseAdapter: ProtoAdapter<*>) {
        requests[method] = Entry(service, requestAdapter, responseAdapter)
    }
}

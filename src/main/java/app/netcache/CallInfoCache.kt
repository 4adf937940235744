package app.netcache

import java.util.WeakHashMap
import okhttp3.Call

/** Cache entries held per call; a call's entry goes away once the call is collected. */
internal object CallInfoCache {

    @JvmField
    val callInfoMap = WeakHashMap<Call, Cache>()

    data class Cache(val originalHost: String, val regex: String, val mapStr: String)
}

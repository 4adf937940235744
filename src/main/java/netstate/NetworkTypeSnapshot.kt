/*
 * Records a network type together with its creation time and reports whether that reading has gone
 * stale.
 */
package netstate

import java.io.Serializable

class NetworkTypeSnapshot(private val type: String) : Serializable {
    private val createTime = System.currentTimeMillis()
    var networkType = type
        private set

     fun isExpired(): Boolean {
        // no_net and unknown expire after 30 s; any other type lasts 5 min (300000 ms).
        return if (networkType == "no_net" || networkType == "unknown") {
            (System.currentTimeMillis() - createTime) >= 30 * 1000
        } else {
            (System.currentTimeMillis() - createTime) >= 5 * 60 * 1000
        }
    }
}

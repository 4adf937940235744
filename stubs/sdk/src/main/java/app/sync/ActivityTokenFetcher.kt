// Stand-in for the pay SDK's token request to its server (the request and the server are not in
// the tree): start() ends at once with no token, so AppConfig.token stays unset and the waiting
// listener goes on (PayLifecycleCallbacks sends its report then).
package app.sync

import android.content.Context

class ActivityTokenFetcher(val context: Context) {
    var listener: TokenFetchListener? = null

    fun start() {
        listener?.onFinish()
    }

    /** Told when the fetch has ended, with or without a token. */
    interface TokenFetchListener {
        fun onFinish()
    }
}

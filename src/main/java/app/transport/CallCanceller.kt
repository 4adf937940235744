/*
 * Turns an OkHttp call into a callback that cancels that call.
 */
package app.transport

import okhttp3.Call

class CallCanceller(private val call: Call) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        call.cancel()
    }
}

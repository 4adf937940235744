/*
 * Handles the page's "payFinish" call: when the reported result is success, it asks the wallet to
 * refresh through WalletRepository.refreshSignal, and it always answers with an empty 200 body.
 */
package app.jsbridge.handlers

import app.jsbridge2.JsBridgeMethod
import com.live.darling.libs.js_bridge.model.JsResponseBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.wallet.WalletRepository

class PayFinishHandler : JsBridgeMethod {
    override fun name(): String = "payFinish"
    private val KEY_PAY_RESULT = "result"
    private val PAY_RESUT_SUCCESS = 1
    private val PAY_RESUT_FAILURE = 2
    private val PAY_RESUT_PENDING = 3

    override suspend fun execute(param: Map<String, Any>?): JsResponseBody? {
        (param?.get(KEY_PAY_RESULT) as? Number ?: PAY_RESUT_FAILURE).let {
            // A missing or non-numeric result counts as failure (2). Any Number is truncated, so
            // 1.0 counts as success, while 3 (pending) triggers nothing.
            if (it.toInt() == PAY_RESUT_SUCCESS){
               // The emit runs in a new coroutine, so the response is returned without waiting for
               // the signal to be delivered.
               CoroutineScope(Dispatchers.Default).launch {
                    WalletRepository.refreshSignal.emit(true)
                }
            }
        }
        return JsResponseBody().also {
            it.status = 200
            it.message = ""
            it.data = emptyMap<String, Any>()
        }
    }

}

/*
 * The "toast" bridge command shows the page's msg parameter as a toast on the main thread. It
 * answers 200 when the toast is shown, and 20001 when no message is given.
 */
package command

import android.content.Context
import androidx.compose.material3.o0_2
import app.jsbridge2.JsBridgeMethod
import com.live.darling.libs.js_bridge.model.JsResponseBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Bridge method "toast": shows the page's `msg` as a short toast. */
class ToastCommand(private val context: Context) : JsBridgeMethod {
    override fun name() = "toast"

    override suspend fun execute(params: Map<String, Any?>?): JsResponseBody {
        // Null params, a missing key or an empty value all become "", which leads to the 20001
        // error.
        val msg = params?.get("msg")?.toString().orEmpty()
        if (msg.isEmpty()) return JsResponseBody(20001, "Missing parameter \"msg\".", emptyMap())
        // execute resumes only after the toast call has run on the main dispatcher.
        withContext(Dispatchers.Main) { o0_2.showToast(msg) }
        return JsResponseBody(200, "", emptyMap())
    }
}

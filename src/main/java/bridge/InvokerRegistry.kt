package bridge

import app.base.AppIntInvoker
import app.base.AppStringInvoker

/** Holds the invokers App registers once its init work is done. */
object InvokerRegistry {
    @JvmStatic
    var stringInvoker: AppStringInvoker? = null

    @JvmStatic
    var intInvoker: AppIntInvoker? = null
}

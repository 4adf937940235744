/*
 * Passes each request on unchanged, then, if the response carries a toast map keyed by language
 * code, hands the entry for the current language to o0_2.showToast before returning the response
 * as it is.
 */
package app.startup

import androidx.compose.material3.o0_2
import app.continuation.RealInterceptorChain
import app.net.Interceptor2
import app.net.Response2
import app.storage.LanguageStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResponseCodeInterceptor : Interceptor2 {

    override suspend fun intercept(chain: RealInterceptorChain): Response2 {
        val response = chain.proceed(chain.request)
        // Shows the server toast text for the current language, if any
        response.toast?.let { toast ->
            toast[LanguageStore.getCurrentLanguageCode()]?.let {
                // The switch to Dispatchers.Main suspends intercept until the call returns, and a
                // language with no entry shows nothing.
                withContext(Dispatchers.Main) { o0_2.showToast(it) }
            }
        }
        return response
    }
}

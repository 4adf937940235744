package app.startup

import androidx.compose.material3.o0_2
import app.net.Interceptor2
import app.net.Response2
import app.storage.LanguageStore
import app.util.showToast

class ResponseCodeInterceptor : Interceptor2 {

    override suspend fun intercept(chain: Interceptor2.Chain): Response2 {
        val response = chain.proceed(chain.request)
        // Shows the server toast text for the current language, if any
        response.toast?.let { toast ->
            toast[LanguageStore.getCurrentLanguageCode()]?.let {
                showToast(o0_2.i, it)
            }
        }
        return response
    }
}

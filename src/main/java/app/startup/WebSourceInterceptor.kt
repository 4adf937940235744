package app.startup

import android.net.Uri
import app.net.Interceptor2
import app.net.Response2
import account.AccountCenter
import app.continuation.RealInterceptorChain

class WebSourceInterceptor : Interceptor2 {

    override suspend fun intercept(chain: RealInterceptorChain): Response2 {
        val request = chain.request
        val url = request.inconstantConnectionUrl?.let { Uri.parse(it) }
        // A missing URL, or any flag value other than "web", counts as a non-web request.
        val fromWeb = url?.getQueryParameter("inconstant_connect_request_call_source_flag") == "web"

        val response = chain.proceed(request)

        // Token expiry codes only mark the token as expired for non-web requests
        when (response.code) {
            100001L,
            10002L -> {
                if (!fromWeb) {
                    // The session's token is refreshed and the request sent again with the new one; a session
                    // that can't refresh is logged out. The expiry flag only ever gets set here, never cleared.
                    val token = if (request.requestControl.method == "Account.RefreshToken") null else AccountCenter.refreshExpired(request.token)
                    if (token != null) return chain.proceed(request.copy(token = token))
                    AccountCenter.logout("AccountServiceCode.TOKEN_EXPIRE", true)
                }
            }
        }

        return response
    }
}

/*
 * Adjusts calls in debug ways, only while easter egg mode is on. It can blank the token on
 * Account.RefreshToken, set a custom country code on the public params, and hold the refresh
 * request before sending. It can also hold back the ChatImSvc.GetRyToken response after it
 * arrives. With the mode off, each request goes on unchanged.
 */
package app.startup

import kotlinx.coroutines.delay
import app.logging.AppLogger
import app.continuation.RealInterceptorChain
import app.net.Interceptor2
import app.net.Response2
import app.storage.DeviceEasterEggStore

class TokenRefreshInterceptor : Interceptor2 {
    override suspend fun intercept(chain: RealInterceptorChain): Response2 {
        var request = chain.request
        // Debug switches only take effect while easter egg mode is on
        if (!DeviceEasterEggStore.easterEggEnabled) {
            return chain.proceed(request)
        }
        val isRefresh = request.requestControl.method == "Account.RefreshToken"
        val isIm = request.requestControl.method == "ChatImSvc.GetRyToken"
        if (DeviceEasterEggStore.unableRefreshToken && isRefresh) {
            AppLogger.log("EasterInterceptor", "unableRefreshToken")
            // copy yields the request that is forwarded, but only for refresh calls with the
            // switch on.
            request = request.copy(token = "")
        }
        val country = DeviceEasterEggStore.customNetworkCountry
        if (country != null) {
            val params = request.publicParams
            // Sets the field on the request's publicParams object directly rather than through
            // copy.
            params.countryCode = country
        }
        // A delay of 0 or below skips the wait. The value is in milliseconds, as delay takes it.
        if (isRefresh && DeviceEasterEggStore.delayRefreshTokenRequest > 0L) {
            AppLogger.log(
                "EasterInterceptor",
                "delayRefreshTokenRequest " + DeviceEasterEggStore.delayRefreshTokenRequest
            )
            delay(DeviceEasterEggStore.delayRefreshTokenRequest)
        }
        val response = chain.proceed(request)
        if (isIm && DeviceEasterEggStore.delayImTokenRequest > 0L) {
            AppLogger.log(
                "EasterInterceptor",
                "delayImTokenResponse " + DeviceEasterEggStore.delayImTokenRequest
            )
            // This wait comes after the response arrives, so the caller gets the IM token late
            // even though the call itself finished.
            delay(DeviceEasterEggStore.delayImTokenRequest)
        }
        return response
    }
}

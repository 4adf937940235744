/*
 * Handles an activity start failure by passing its message to w0_2.h, then to the RouteCenter
 * callback's onError with the url.
 */
package app.route

import androidx.appcompat.widget.w0_2

class StartErrorHandler(
    private val router: RouteCenter,
    private val url: String,
) : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        w0_2.h("startActivity error: ", e.message, "RouteCenter")
        router.getCallback().onError(url, e.message.orEmpty())
    }
}

/*
 * When invoked with any Throwable, cancels the wrapped Glide future target, interrupting it if it
 * is running; the cause is ignored.
 */
package app.imageloader

class RequestCanceller(request: com.bumptech.glide.request.RequestFutureTarget<Any>) : (Throwable) -> Unit {
    val request: com.bumptech.glide.request.FutureTarget<Any> = request

    override fun invoke(cause: Throwable) {
        request.cancel(true)
    }

}

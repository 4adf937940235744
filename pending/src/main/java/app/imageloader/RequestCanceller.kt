package app.imageloader

import com.bumptech.glide.request.d_2
import com.bumptech.glide.request.f_2

/**
 * Invoked with a failure cause, which is ignored; the only effect is cancelling the wrapped
 * request.
 */
class RequestCanceller(request: f_2<Any>) : (Throwable) -> Unit {
    val request: d_2<Any> = request

    override fun invoke(cause: Throwable) {
        request.cancel(true)
    }

}

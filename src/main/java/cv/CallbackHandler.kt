package cv

import android.os.Handler
import android.os.Looper
import android.os.Message

/** A main-looper Handler that hands each message to [callback]; [owner] is the object it works for. */
class CallbackHandler<T>(private val callback: (Message) -> Unit, val owner: T) : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        callback(msg)
    }
}

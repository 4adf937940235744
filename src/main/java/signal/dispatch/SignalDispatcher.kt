/*
 * Turns a base64 signal string into a protobuf notify message and fans it out to listeners.
 * onSignal uses parseSignal, which returns exactly one of a NotifyPayload or a NotifyGift, chosen
 * by notify_pkg. That message then goes to bizListeners or revenueListeners.
 */
package signal.dispatch

import android.util.Base64
import app.flow3.SignalEventListener
import app.gift4.NotifyGift
import app.logging.AppLogger
import app.proto.NotifyPayload
import com.live.darling.libs.scommon.RtmPayload
import com.squareup.wire.Message
import okhttp3.internal.toLongOrDefault

object SignalDispatcher {

    /**
     * Listeners offered NotifyPayload messages by onSignal.
     */
    val bizListeners = arrayListOf<SignalEventListener<*, *, *>>()

    /**
     * Listeners offered NotifyGift messages by onSignal.
     */
    val revenueListeners = arrayListOf<SignalEventListener<*, *, *>>()

    fun <T : Message<T, B>, B : Message.Builder<T, B>> dispatchToListeners(
        first: T,
        second: Long,
        list: ArrayList<SignalEventListener<*, *, *>>
    ) {
        AppLogger.instance.info("ThirdSignalDispatcher", "dispatch: $first")
        for (i in list) {
            val listener = i as SignalEventListener<T, Any, Any>
            // Each listener's inputMapper turns the message into its own type. Null skips that
            // listener. Non-null results go to onReceive in list order, with the last two
            // arguments null.
            val msg = listener.inputMapper(first)
            if (msg != null) {
                listener.onReceive(msg, second, null, null)
            }
        }
    }

    fun onSignal(data: String) {
        // Undecodable data or an unknown package returns early, and nothing is dispatched.
        val (rtmPayload, bizNotify, revNotify) = parseSignal(data) ?: return
        if (bizNotify != null) {
            // seq_id is parsed to a Long; for example "42" gives 42, while empty or "abc" gives 0.
            dispatchToListeners(bizNotify, rtmPayload.seq_id.toLongOrDefault(0L), bizListeners)
        }
        if (revNotify != null) {
            dispatchToListeners(revNotify, rtmPayload.seq_id.toLongOrDefault(0L), revenueListeners)
        }
    }

    // Decodes the base64 RTM payload, then its notify data by the notify package name.
    fun parseSignal(data: String):SignalData? {
        var bizNotifyMessage: NotifyPayload? = null

        var revenueNotifyMessage: NotifyGift? = null

        try {
            // Flag 0 is Base64.DEFAULT. A failure here or in either proto decode below is caught.
            val rtmPayload: RtmPayload = RtmPayload.ADAPTER.decode(Base64.decode(data, 0))
            val buf = rtmPayload.notify_data.toByteArray()
            AppLogger.instance.log("ThirdSignalDispatcher", "rtmPayload:${rtmPayload}")
            when (rtmPayload.notify_pkg) {
                "api.darling.Notify" -> {
                    bizNotifyMessage = NotifyPayload.ADAPTER.decode(buf)
                }

                "pbrevenue.Notify" -> {
                    revenueNotifyMessage = NotifyGift.ADAPTER.decode(buf)
                }

                else -> {
                    AppLogger.instance.error("ThirdSignalDispatcher", "Unsupported message pkg: ${rtmPayload.notify_pkg}, data=(${data})")
                    return null
                }
            }
            return SignalData(rtmPayload, bizNotifyMessage, revenueNotifyMessage)
        } catch (t: Exception) {
            AppLogger.instance.errorWithThrowable("ThirdSignalDispatcher", "Decode message(${data})", t)
        }

        return null

    }

    /**
     * onSignal destructures this in field order, so reordering the fields would change what it
     * reads.
     */
    data class SignalData(
        val rtmPayload: RtmPayload,
        val bizNotify: NotifyPayload?,
        val revNotify: NotifyGift?,
    )
}

/*
 * Keeps one instance per key, and each instance registers a push listener with the RequestApi
 * service when it is created. A push whose package is pbrevenue.Notify is decoded as NotifyGift,
 * and its non-null message-typed fields are gathered by reflection. Each field that is exactly a
 * NotifySendGift goes to every added listener, together with the push's seqId, roomId and callId.
 */
package app.gift4

import androidx.appcompat.widget.l1_2
import app.lifecycle.RayNetLog
import app.net.PersistentConnectionInfo
import app.net.PushListener
import app.net.PushMessage
import app.network4.RequestApi
import com.google.android.gms.internal.measurement.p8_2
import com.squareup.wire.Message
import app.events.EventListener
import app.locator.ServiceLocator

//按 key 注册推送监听，并把礼物推送通知分发给已添加的监听器
class SendGiftListeners constructor(key: String) {

    /**
     * Guarded by locking on the list itself, both when adding and when taking the dispatch
     * snapshot.
     */
    val listeners = ArrayList<EventListener<NotifySendGift>>()

    fun addNotifySendGiftListener(listener: EventListener<NotifySendGift>) {
        // There is no duplicate check, so a listener added twice is called twice per notification.
        synchronized(listeners) { listeners.add(listener) }
    }

    companion object {

        private val instances = HashMap<String, SendGiftListeners>()

        /**
         * Synchronized on the companion. The first call for a key builds the instance, which
         * registers its push listener, and later calls return that same instance; constructing
         * directly would register again.
         */
        @Synchronized
        fun getInstance(key: String): SendGiftListeners {
            return instances[key] ?: SendGiftListeners(key).also {
                instances[key] = it
            }
        }
    }

    init {
        val pushListener = object : PushListener {
            override fun onMessage(info: PersistentConnectionInfo, push: PushMessage) {
                val pkg: String = push.notifyPkg ?: return
                if (pkg != "pbrevenue.Notify") {
                    return
                }
                val body = push.body

                val n = NotifyGift.ADAPTER.decode(body)

                var msgs: ArrayList<Any>? = null
                try {
                    // 取出通知中所有已设置的 Message 字段
                    val fields =  n.javaClass.declaredFields
                    msgs = ArrayList<Any>()
                    for (f in fields) {
                        if (Message::class.java.isAssignableFrom(f.type)) {
                            f.isAccessible = true
                            val v = f.get(n)
                            if (v != null) {
                                msgs.add(v)
                            }
                        }
                    }


                    if (p8_2.a) {
                        RayNetLog.info("GiftPushCenter", "RawPushMessage = $push, ParsedMessages: $msgs")
                    }
                } catch (e: Exception) {
                    // Any failure while reading fields or logging drops the whole push, so no
                    // listener is called.
                    RayNetLog.errorThrowable("GiftPushCenter", "Parse notify error", e)
                    msgs = null
                }
                if (msgs != null) {
                    for (m in msgs) {
                        val notifyId = push.seqId
                        val roomId = push.roomId
                        val callId = push.callId
                        if (p8_2.a) {
                            RayNetLog.info("GiftPushCenter", "dispatchNotification: $m")
                        }
                        // Exact class match: only NotifySendGift values are forwarded. Other message
                        // types and subclasses are skipped.
                        if (m.javaClass == NotifySendGift::class.java) {
                            // Listeners are called on a copy taken under the lock. An add during
                            // dispatch does not change the list being walked, and listener calls
                            // run without holding the lock.
                            synchronized(listeners) { ArrayList(listeners) }.forEach {
                                it.onReceive(m as NotifySendGift, notifyId, roomId, callId)
                            }
                        }
                    }
                }
            }
        }
        // If no RequestApi is registered, construction throws IllegalStateException and
        // getInstance caches nothing for that key.
        val service = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException(
                l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface")
            )
        (service as RequestApi).registerPush(key, pushListener)
    }

}

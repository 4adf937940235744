/*
 * Receives push messages from a persistent connection, decrypts and decompresses them, and hands
 * them to listeners registered per url. onMessage only queues each message into an unbounded
 * channel, and one coroutine started in init drains that channel in order through dispatch. A
 * Notify message for a url is decrypted with the CryptoKeyManager key, and its key is cached.
 * Later pushes for that url are decrypted with the cached key, so the Notify must be dispatched
 * first. Any failure is logged and the message is dropped.
 */
package app.push

import com.google.android.gms.internal.measurement.p8_2
import app.codec.CryptoKeyManager
import app.config.BiReportManager
import app.config.LongLinkExceptionEvent
import android.util.Base64
import app.json.GsonHolder
import app.lifecycle.RayNetLog
import app.net.PersistentConnectionInfo
import app.net.PushListener
import app.net.PushMessage
import com.google.android.gms.internal.measurement.i4
import com.live.darling.libs.raynet.base.publish.ContentType
import com.live.darling.libs.raynet.base.report.PersistentConnectException
import com.live.darling.libs.raynet.base.utils.NetUrl
import com.live.darling.libs.scommon.CompressType
import cproxy.Notify
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object PushHandler : PushListener {
    /**
     * Keyed by the push url string with its uid query parameter removed; every listener in a deque
     * gets each matching message.
     */
    val subscribers = ConcurrentHashMap<String, ConcurrentLinkedDeque<PushListener>>()
    private val mutex = Mutex()
    /**
     * Holds the Notify key for each url and is touched only under the mutex; a newer Notify
     * overwrites the entry, and entries are never removed.
     */
    private val notifyKeyCache = mutableMapOf<String, ByteArray>()
    private val inbox = Channel<Pair<PersistentConnectionInfo, PushMessage>>(Channel.UNLIMITED)

    init {
        CoroutineScope(Dispatchers.Default).launch {
            for ((info, message) in inbox) {
                dispatch(info, message)
            }
        }
    }

    override fun onMessage(info: PersistentConnectionInfo, message: PushMessage) {
        // trySend on an unlimited channel does not suspend the caller, and its result is ignored.
        inbox.trySend(info to message)
    }

    private suspend fun dispatch(info: PersistentConnectionInfo, message: PushMessage) {
        // A Notify message carries the key used to decrypt later pushes for the same url.
        if (message.notifyPkg == "cproxy.Notify") {
            val keyInfo = CryptoKeyManager.getKeyInfo(message.url)
            // Notify messages use the CryptoKeyManager key, not a cached one; a null from either
            // step drops the message.
            val decryptBody = decryptBody(message, keyInfo.key) ?: return
            val message2 = decompressBody(decryptBody) ?: return

            val notify = when (message2.contentType) {
                ContentType.PROTOBUF -> Notify.ADAPTER.decode(message2.body)
                ContentType.JSON -> GsonHolder.fromJson(Notify::class.java, String(message2.body))
            }

            RayNetLog.info("PushHandler", "receive notify key for ${message.url}")
            mutex.withLock {
                // The key string's bytes become both the AES key and the IV for later pushes on
                // this url.
                notifyKeyCache[message.url] = notify.notify_ent_key.toByteArray()
            }
            return
        }

        var notifyKey: ByteArray? = null
        mutex.withLock {
            notifyKey = notifyKeyCache[message.url]
        }
        // If no Notify has been seen for this url, the push is reported as NOTIFY_DECRYPT_KEY and
        // dropped, not retried.
        if (notifyKey == null) {
            RayNetLog.error("PushHandler", "${message.url} notifyKey was null!")
            BiReportManager.report(
                LongLinkExceptionEvent(
                    info.url, info.id, info.itemId, PersistentConnectException.NOTIFY_DECRYPT_KEY,
                    "${message.url} notifyKey was null!"
                )
            )
            return
        }

        val decryptBody = decryptBody(message, notifyKey!!) ?: return
        val message2 = decompressBody(decryptBody) ?: return

        if (p8_2.a) {
            RayNetLog.info("PushHandler", "network push：↙️$message2")
        }
        val url = NetUrl.UrlParser.parse(message.url)
        // Removing uid lets one subscription url match pushes whatever uid value they carry.
        url.queryParams.remove("uid")

        val listeners = subscribers[url.toString()]
        if (listeners != null) {
            listeners.forEach {
                it.onMessage(info, message2)
            }
        } else {
            RayNetLog.warn("PushHandler", "no subscriber for $url")
        }
    }

    private fun decryptBody(message: PushMessage, secretKey: ByteArray): PushMessage? {
        return try {
            val secret = SecretKeySpec(secretKey, "AES")
            // The key also serves as the IV.
            val ivEntry = IvParameterSpec(secretKey)

            val decrypt = Cipher.getInstance("AES/CBC/PKCS5Padding")
            // AES/CBC needs a 16-byte IV, and the key doubles as the IV, so only a 16-byte key
            // gets past init. Any other length throws into the catch and returns null.
            decrypt.init(Cipher.DECRYPT_MODE, secret, ivEntry)
            val decryptedData = decrypt.doFinal(message.body)
            if (decryptedData == null) {
                val base64Data = Base64.encodeToString(message.body, Base64.NO_WRAP)
                RayNetLog.error("PushHandler", "decrypted body == null, base64data:$base64Data")
                null
            } else {
                message.copy(body = decryptedData)
            }
        } catch (e: Exception) {
            // Any cipher failure, such as bad padding or a wrong key, logs the body as Base64 and
            // yields null.
            val base64Data = Base64.encodeToString(message.body, Base64.NO_WRAP)
            RayNetLog.error("PushHandler", "decode push message fail! ${e.message}, base64data:$base64Data")
            null
        }
    }

    private fun decompressBody(message: PushMessage): PushMessage? {
        // Only GZIP is unpacked; any other compress type is returned untouched.
        if (message.compressType == CompressType.COMPRESS_TYPE_GZIP) {
            val decompress = i4.g(message.body)
            if (decompress == null) {
                val base64Data = Base64.encodeToString(message.body, Base64.NO_WRAP)
                RayNetLog.error("PushHandler", "decompress push message fail! body:$base64Data")
                return null
            }
            // Resetting compressType to none keeps the returned message consistent with its now
            // plain body.
            return message.copy(body = decompress, compressType = CompressType.COMPRESS_TYPE_NONE)
        }
        return message
    }
}

/*
 * Runs on a background executor for AuthUtils.fetchPublicKey, filling the shared result and waking
 * the caller that waits on the shared condition.
 */
package app.security

import android.util.Log
import kotlin.concurrent.withLock

// Reads the JSON at [url], stores its [key] field in [result] and signals [signal] under [lock].
class PublicKeyFetcher(
    val url: java.net.URL,
    val result: kotlin.jvm.internal.Ref.ObjectRef<String?>,
    val key: String,
    val lock: java.util.concurrent.locks.ReentrantLock,
    val signal: java.util.concurrent.locks.Condition
) : java.lang.Runnable {
    override fun run() {
        val connection = url.openConnection() as java.net.HttpURLConnection
        try {
            val text = connection.inputStream.bufferedReader().readText()
            connection.inputStream.close()
            val json = org.json.JSONObject(text)
            result.element = json.optString(key)
        } catch (e: java.lang.Exception) {
            Log.d(AuthUtils::class.java.name, e.message ?: "Error getting public key")
        } finally {
            connection.disconnect()
            // Signalling in finally wakes the waiting caller even after a failure, which is only
            // logged, so the caller returns early with a null result instead of waiting out its
            // timeout.
            lock.withLock { signal.signal() }
        }
    }
}

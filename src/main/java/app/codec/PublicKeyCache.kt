/*
 * Caches one public-key string tied to the byte array it belongs to, under a mutex. fetchPublicKey
 * returns the string only when the bytes match; otherwise it records the new bytes and returns
 * null.
 */
package app.codec

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal object PublicKeyCache {

    suspend fun fetchPublicKey(keyBytes: ByteArray): String? {
        mutex.withLock {
            if (!keyBytes.contentEquals(cachedPublicKeyBytes)) {
                cachedPublicKeyBytes = keyBytes
                cachedPublicKey = null
            }
            return cachedPublicKey
        }
    }

    suspend fun storePublicKey(publicKey: String?, keyBytes: ByteArray) {
        mutex.withLock {
            // A store for bytes replaced by a later fetch is dropped, so a stale result cannot
            // overwrite the newer entry.
            if (!keyBytes.contentEquals(cachedPublicKeyBytes))
                return
            if (cachedPublicKey.isNullOrEmpty() && !publicKey.isNullOrEmpty()) {
                cachedPublicKeyBytes = keyBytes
                cachedPublicKey = publicKey
            }
        }
    }

    private var cachedPublicKeyBytes: ByteArray? = null

    private var cachedPublicKey: String? = null

    private val mutex = Mutex()

}

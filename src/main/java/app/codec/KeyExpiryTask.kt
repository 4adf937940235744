package app.codec

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

// Drops the cached key info once its validity period has passed
suspend fun keyExpiryTask(keyInfo: ServerCryptoKeyInfo) {
    delay(keyInfo.validMs)
    // Same lock as ensureKeyInfo, so clearing never overlaps a fetch.
    CryptoKeyManager.fetchMutex.withLock {
        CryptoKeyManager.cachedKeyInfo = null
    }
}

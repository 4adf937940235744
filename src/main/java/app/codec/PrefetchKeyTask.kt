/*
 * Warms the shared key info via ensureKeyInfo and discards the result.
 */
package app.codec

suspend fun prefetchKeyTask() {
    CryptoKeyManager.ensureKeyInfo()
}

/*
 * Resumes the given continuation with the shared key info from ensureKeyInfo.
 */
package app.codec

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

suspend fun keyResumeTask(resultContinuation: Continuation<ServerCryptoKeyInfo>) {
    resultContinuation.resume(CryptoKeyManager.ensureKeyInfo())
}

/*
 * Generates a random 16-character secret, encrypts it with an RSA public key decoded from the
 * configured base64 DER sequence of modulus and exponent, and packages both forms with the key
 * number as ServerCryptoKeyInfo. ensureKeyInfo keeps one shared instance under fetchMutex and
 * launches a coroutine that clears it after validMs. getKeyInfo keeps one instance per id under
 * keyMutex, with no expiry. config must be set before any key is created, since createKeyInfo
 * dereferences it with !!.
 */
package app.codec

import android.util.Base64

import com.live.darling.libs.raynet.biz.crypto.InvalidPublicKeyException
import com.live.darling.libs.raynet.biz.crypto.asn1.NodeID

import app.cache.AppSettings
import app.lifecycle.RayNetLog

import asn1.DerReader
import asn1.SequenceNode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import util.Asn1Decoder

import java.math.BigInteger
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.RSAPublicKeySpec

import javax.crypto.Cipher

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal object CryptoKeyManager {

    /**
     * Holding fetchMutex across creation means concurrent callers wait, then all receive the same
     * instance.
     */
    suspend fun ensureKeyInfo(): ServerCryptoKeyInfo {
        fetchMutex.withLock {
            val keyInfo = cachedKeyInfo
            if (keyInfo != null)
                return keyInfo
            return createKeyInfo()
                .let {
                    cachedKeyInfo = it
                    // keyExpiryTask also locks fetchMutex before clearing, so the next call after
                    // validMs builds a fresh secret.
                    CoroutineScope(Dispatchers.Default).launch {
                        keyExpiryTask(it)
                    }
                    it
                }
        }
    }

    fun createKeyInfo(): ServerCryptoKeyInfo {

        val digits = SecretAlphabet.chars
        val random = SecureRandom()
        val size = 16
        // Each character is drawn independently and uniformly from SecretAlphabet.chars using
        // SecureRandom.
        val secret = CharArray(size) {
            digits[random.nextInt(digits.size)]
        }.joinToString(separator = "")
        val secretBytes = secret.toByteArray()

        val szBase64 = digits


        // The decoded key must be a DER SEQUENCE of exactly two INTEGERs, modulus then public
        // exponent; any other shape throws InvalidPublicKeyException.
        val base64 = Base64.decode(config!!.publicKeyBase64, Base64.NO_WRAP)
        val sequenceNode = Asn1Decoder.decode(DerReader(base64))
        if (sequenceNode.tag != NodeID.SEQUENCE)
            throw InvalidPublicKeyException()
        if ((sequenceNode as SequenceNode).children.size != 2)
            throw InvalidPublicKeyException()

        if (sequenceNode.children[0].tag != NodeID.INTEGER ||
            sequenceNode.children[1].tag != NodeID.INTEGER
        ) {
            throw InvalidPublicKeyException()
        }

        val szModule = sequenceNode.children[0].getContent()
        val szPublicExponent = sequenceNode.children[1].getContent()
        val module = BigInteger(szModule)
        val publicExponent = BigInteger(szPublicExponent)
        val rsaPublicKeySpec = RSAPublicKeySpec(module, publicExponent)
        val publicKey = KeyFactory.getInstance("RSA").generatePublic(rsaPublicKeySpec)

        // PKCS#1 v1.5 padding limits plaintext to modulus bytes minus 11, e.g. 256 - 11 = 245
        // bytes for a 2048-bit key.
        val cipher = Cipher.getInstance("RSA/NONE/PKCS1Padding")
        cipher.init(Cipher.PUBLIC_KEY, publicKey)

        val cipherTextBytes = cipher.doFinal(secretBytes)
        // Base64.DEFAULT inserts line breaks, which are stripped so cache holds the ciphertext on
        // one line.
        val cipherText = Base64.encodeToString(cipherTextBytes, Base64.DEFAULT).replace("\n", "")
        val keyInfo = ServerCryptoKeyInfo(
            publicKeyNo = config!!.publicKeyNo,
            key = secretBytes,
            cache = cipherText
        )
        RayNetLog.info("CryptoManager", "create new encrypt key info! publicKeyNo=${keyInfo.publicKeyNo}")

        return keyInfo
    }

    /**
     * Entries are never removed, so each id keeps the same key info for the life of the object.
     */
    private val keyInfoCache = LinkedHashMap<String, ServerCryptoKeyInfo>()
    private val keyMutex = Mutex()
    var cachedKeyInfo: ServerCryptoKeyInfo? = null
    val fetchMutex = Mutex()

    var config: AppSettings? = null

    /**
     * A repeated id returns the cached instance; createKeyInfo runs while keyMutex is held, so
     * lookups for other ids wait behind it.
     */
    suspend fun getKeyInfo(id: String): ServerCryptoKeyInfo = suspendCoroutine { continuation ->
        CoroutineScope(Dispatchers.Default).launch {
            keyMutex.withLock {
                val keyInfo = keyInfoCache[id]
                if (keyInfo != null) {
                    continuation.resume(keyInfo)
                    return@launch
                }
                val newKeyInfo = createKeyInfo()
                keyInfoCache[id] = newKeyInfo
                continuation.resume(newKeyInfo)
            }
        }
    }

}

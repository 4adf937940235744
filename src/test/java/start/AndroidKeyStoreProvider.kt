/*
 * Registers a JCA provider named AndroidKeyStore whose KeyStore and AES KeyGenerator read and
 * write one process-wide map from alias to SecretKey, held in the companion. A key generated from
 * a KeyGenParameterSpec is stored under the spec's keystoreAlias, so KeyStore.getKey with that
 * alias returns the same object. Raw key bytes set through the store become AES keys. Certificates
 * are not kept: lookups give null, storing one throws, and load and store do nothing.
 */
package start

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The host's "AndroidKeyStore" (Robolectric has none): a JCA provider with a KeyStore and an AES
 * KeyGenerator that keeps its keys in memory, as the app's KeyStoreHolder and
 * CommonHelper.getOrCreateAesKey use them. [install] it before the app starts.
 */
class AndroidKeyStoreProvider : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore of the host") {
    /**
     * The JCA creates the engines from these class names, so each nested class needs a public
     * no-argument constructor.
     */
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    /**
     * Every Store instance works on the shared companion map, so all instances see the same keys.
     * Password and chain arguments are ignored.
     */
    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineSize() = keys.size
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            // A key that is not a SecretKey fails this cast with ClassCastException.
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) {
            keys[alias] = SecretKeySpec(key, "AES")
        }
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        /**
         * The date is the time of the query, not of storing; an absent alias gives null.
         */
        override fun engineGetCreationDate(alias: String) = if (keys.containsKey(alias)) Date() else null
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        /**
         * Stays null until engineInit receives a spec; engineGenerateKey throws
         * IllegalStateException before that.
         */
        private var spec: KeyGenParameterSpec? = null
        private var random = SecureRandom()

        override fun engineInit(random: SecureRandom) { this.random = random }
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Any other AlgorithmParameterSpec fails this cast. A null random keeps the current
            // generator.
            spec = params as KeyGenParameterSpec
            if (random != null) this.random = random
        }
        /**
         * Only spec-based initialisation works, because the alias to store the key under comes
         * from the spec.
         */
        override fun engineInit(keysize: Int, random: SecureRandom) = throw UnsupportedOperationException("init with a KeyGenParameterSpec")

        override fun engineGenerateKey(): SecretKey {
            val spec = spec ?: throw IllegalStateException("not initialized")
            // keySize is used when positive; otherwise 256 bits. For example, keySize 128 gives 16
            // random bytes, and the default gives 32.
            val bits = if (spec.keySize > 0) spec.keySize else 256
            val key = SecretKeySpec(ByteArray(bits / 8).also { random.nextBytes(it) }, "AES")
            // Generating again with the same alias replaces the earlier key.
            keys[spec.keystoreAlias] = key
            return key
        }
    }

    companion object {
        /**
         * Shared by every Store and AesGenerator instance and by install; a ConcurrentHashMap lets
         * several threads use it at once.
         */
        private val keys = ConcurrentHashMap<String, SecretKey>()

        /** Puts a fresh, empty key store in place of any earlier one. */
        @JvmStatic
        fun install() {
            keys.clear()
            // Removing the old provider first lets the new one take the name: addProvider adds
            // nothing when a provider of that name is already installed, and otherwise appends it
            // at the lowest priority.
            Security.removeProvider("AndroidKeyStore")
            Security.addProvider(AndroidKeyStoreProvider())
        }
    }
}

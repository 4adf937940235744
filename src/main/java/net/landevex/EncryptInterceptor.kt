/*
 * Encrypts an outgoing request body with AES/CBC/PKCS5Padding and decrypts the response body with
 * the same key, as one link of an interceptor chain. Key info depends on the connection type:
 * PERSISTENT connections look it up by their URL, and every other type gets newly created key
 * info. For INCONSTANT connections, cryptoInfo is set on the request before sending. After the
 * response returns, the response's cryptoKeyId is stored with the key in PublicKeyCache, and this
 * happens whether or not decryption later succeeds. Encryption and decryption failures become
 * error responses with their own codes instead of exceptions.
 */
package net.landevex

import app.codec.CryptoKeyManager
import app.codec.ServerCryptoKeyInfo
import app.codec.PublicKeyCache
import app.continuation.RealInterceptorChain
import app.lifecycle.RayNetLog
import android.util.Base64
import app.net.Interceptor2
import app.net.Response2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 加密拦截器
 * 负责对请求和响应内容进行 AES 加解密。
 */
class EncryptInterceptor : Interceptor2 {

    /**
     * 拦截并处理请求与响应的加解密逻辑。
     *
     * @param chain 当前拦截器链，包含原始请求对象
     * @return 加解密后的响应对象
     */
    override suspend fun intercept(chain: RealInterceptorChain): Response2 {
        // 获取原始请求
        val request = chain.request

        // 根据连接类型获取或创建密钥信息
        val keyInfo = when (request.connectionType) {
            // PERSISTENT key info is looked up by persistentConnectionUrl, so that URL must be
            // present before the lookup.
            ConnectionType.PERSISTENT -> {
                // 静态连接必须提供 persistentConnectionUrl，否则返回错误响应
                if (request.persistentConnectionUrl.isNullOrEmpty()) {
                    // Both a null and an empty URL end up here, and returning early means the
                    // request is never passed down the chain.
                    return Response2(100001, "(EncryptInterceptor) PERSISTENT connection type, but persistent url is null!")
                }
                // 根据 persistentConnectionUrl 获取密钥信息
                CryptoKeyManager.getKeyInfo(request.persistentConnectionUrl)
            }
            else -> suspendCoroutine<ServerCryptoKeyInfo> { continuation ->
                // 在独立的协程作用域中创建新的密钥信息
                CoroutineScope(Dispatchers.IO).launch {
                    // createKeyInfo runs in a new coroutine on Dispatchers.IO, and the suspended
                    // intercept call resumes with whatever key info it returns.
                    continuation.resume(CryptoKeyManager.createKeyInfo())
                }
            }
        }

        // 如果是非静态连接
        if (request.connectionType == ConnectionType.INCONSTANT) {
            // 尝试从缓存中获取服务端公钥
            val serverPublicKey = PublicKeyCache.fetchPublicKey(keyInfo.key)
            // 若存在缓存公钥，则使用该公钥；否则以 "publicKeyNo,cache" 格式作为 cryptoInfo
            request.requestControl.cryptoInfo = serverPublicKey ?: "${keyInfo.publicKeyNo},${keyInfo.cache}"
        }

        // 初始化加密后请求为原始请求
        var encryptedRequest = request

        // 如果请求体存在，则执行加密
        request.body?.let { reqBody ->
            try {
                // 使用 AES/CBC/PKCS5Padding 算法进行加密
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                // The same key bytes serve as both the AES key and the CBC IV. Because a CBC IV
                // must be 16 bytes, any other key length makes init throw, and the catch below
                // turns that into error 100006.
                cipher.init(
                    Cipher.ENCRYPT_MODE,
                    SecretKeySpec(keyInfo.key, "AES"),
                    IvParameterSpec(keyInfo.key)
                )
                // PKCS5 padding rounds up to the next full 16-byte block and always adds at least
                // one byte. For example, 20 plaintext bytes become 32, 16 become 32, and 0 become
                // 16.
                val encryptedBody = cipher.doFinal(reqBody)
                // 加密结果为空时请求体置为 null
                encryptedRequest = encryptedRequest.copy(body = if (encryptedBody.isEmpty()) null else encryptedBody)
            } catch (e: Exception) {
                // Only the plaintext length goes into the log, not the body itself.
                val dataLength = reqBody.size
                // 记录加密失败日志
                RayNetLog.error(
                    "EncryptInterceptor",
                    "request data encrypt fail! " + e.message + ", dataLength:" + dataLength
                )
                // 返回错误码 100006 表示请求加密失败
                return Response2(100006, "request data encrypt fail! type:" + e.javaClass + ",msg:" + e.message + ",")
            }
        }

        // 发送加密后的请求并获取响应
        val response = chain.proceed(encryptedRequest)

        // 如果是非静态连接
        if (request.connectionType == ConnectionType.INCONSTANT) {
            // 保存服务端返回的加密信息及当前密钥
            PublicKeyCache.storePublicKey(response.cryptoKeyId, keyInfo.key)
        }

        // 对响应体进行解密（如果存在）
        response.body?.let { rspBody ->
            try {
                // Decryption mirrors the request side with the same key and IV, so the response
                // body must have been encrypted with this request's key.
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(
                    Cipher.DECRYPT_MODE,
                    SecretKeySpec(keyInfo.key, "AES"),
                    IvParameterSpec(keyInfo.key)
                )
                // A ciphertext whose length is not a multiple of 16, or whose padding is wrong,
                // throws and yields 100007. A single block that is all padding decrypts to zero
                // bytes, which gives a null body.
                val decryptedBody = cipher.doFinal(rspBody)
                // 返回解密后的新响应对象，解密结果为空时响应体置为 null
                return response.copy(body = if (decryptedBody.isEmpty()) null else decryptedBody)
            } catch (e: Exception) {
                // The undecryptable bytes are logged as single-line Base64 so they can be
                // inspected later.
                val base64Data = Base64.encodeToString(rspBody, Base64.NO_WRAP)
                // 记录响应解密失败日志
                RayNetLog.error(
                    "EncryptInterceptor",
                    "response data decrypt fail! type:" + e.javaClass + ",msg:" + e.message + ", base64data:" + base64Data
                )
                // 返回错误码 100007 表示响应解密失败
                return Response2(100007, "response data decrypt fail! type:" + e.javaClass + ",msg:" + e.message + ",")
            }
        }

        // 若无响应体，直接返回原始响应
        return response
    }
}

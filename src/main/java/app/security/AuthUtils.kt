/*
 * Collects unrelated helpers in one object: bit packing, scroll animation, a coroutine-to-future
 * bridge, view visibility and margin setters, a list range remover, RSA key parsing and signature
 * checking, and a Glide transcoder from GIF drawables to bytes. Only fetchPublicKey works with
 * another class, waiting on a lock and condition it shares with PublicKeyFetcher. parsePublicKey
 * yields the PublicKey that verifySignature takes.
 */
package app.security

import android.os.RemoteException
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.engine.Resource
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.ScrollScope
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.common.base.Predicate
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred
import java.net.MalformedURLException
import java.net.URL
import java.nio.Buffer
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

object AuthUtils : com.bumptech.glide.load.resource.transcode.ResourceTranscoder<GifDrawable, ByteArray> {

    // Packs [i] into the high and [j] into the low 32 bits.
    inline fun pack(i: kotlin.Int, j: kotlin.Int): Long {
        // The mask stops a negative j from sign-extending into the high half, so pack(1, -1) gives
        // 0x00000001FFFFFFFF.
        return (i.toLong() shl 32) or (j.toLong() and 0xffffffffL)
    }

    suspend inline fun ScrollScope.awaitFloatValue(t1: Float, t2: AnimationSpec<Float>): Float {
        val result = Ref.FloatRef()
        // Each frame scrolls by the gap between the animated value and the amount consumed so far,
        // so at value 10 with 4 consumed it calls scrollBy(6). The total can fall short of t1 at a
        // scroll bound.
        animate(0f, t1, animationSpec = t2) { v, _ -> result.element += scrollBy(v - result.element) }
        // Read after animate returns; it stays 0 if never assigned.
        return result.element
    }

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun Deferred<*>.asListenableFuture(): ListenableFuture<Any?> = CallbackToFutureAdapter.getFuture { completer ->
        invokeOnCompletion { e -> if (e != null) completer.setException(e) else completer.set(getCompleted()) }
        "Deferred.asListenableFuture"
    }

    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun parsePublicKey(publicKeyPem: String): PublicKey {
        // Strips line breaks and the PEM header and footer, leaving the Base64 body of an X.509
        // RSA key.
        val cleanKey = publicKeyPem
            .replace("\n", "")
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
        val keyBytes = Base64.decode(cleanKey, Base64.DEFAULT)
        val spec = X509EncodedKeySpec(keyBytes)
        return KeyFactory.getInstance("RSA").generatePublic(spec)
    }

    // Fetches the key on a background executor and waits up to five seconds for it.
    @Throws(InterruptedException::class, MalformedURLException::class)
    fun fetchPublicKey(identifier: String): String? {
        val url = URL(
            "https",
            kotlin.jvm.internal.Intrinsics.stringPlus("www.", com.facebook.FacebookSdk.getFacebookDomain()),
            "/.well-known/oauth/openid/keys/"
        )
        val lock = java.util.concurrent.locks.ReentrantLock()
        val signal = lock.newCondition()
        val cb_response = Ref.ObjectRef<String?>()
        // The lock is held from before the task is submitted until await releases it, so the
        // fetcher's signal, taken under the same lock, cannot fire before the wait starts. After
        // five seconds without a signal, whatever the result holds is returned, possibly null.
        lock.withLock {
            com.facebook.FacebookSdk
                .getExecutor()
                .execute(PublicKeyFetcher(url, cb_response, identifier, lock, signal))
            signal.await(5, java.util.concurrent.TimeUnit.SECONDS)
        }
        return cb_response.element
    }

    @JvmStatic
    fun View?.setGone() {
        // A null view is ignored, and visibility is written only when it would change;
        // setInvisible and setVisible follow the same pattern.
        this ?: return
        if (visibility != View.GONE) {
            visibility = View.GONE
        }
    }

    @JvmStatic
    fun View?.setInvisible() {
        this ?: return
        if (visibility != View.INVISIBLE) {
            visibility = View.INVISIBLE
        }
    }

    @JvmStatic
    @JvmOverloads
    fun ViewGroup.setMargins(top: kotlin.Int? = null, bottom: kotlin.Int? = null) {
        // Does nothing unless the layout params carry margins. A null argument leaves that margin
        // unchanged, and reassigning layoutParams makes the view apply the new values.
        val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
        top?.also { params.topMargin = top }
        bottom?.also { params.bottomMargin = bottom }
        layoutParams = params
    }

    @JvmStatic
    fun View?.setVisible() {
        this ?: return
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
    }

    /**
     * Removes the elements after [end] that match [predicate], then every element from [start]
     * until [end].
     */
    inline fun <T> MutableList<T>.removeIf(predicate: Predicate<in T>, start: kotlin.Int, end: kotlin.Int) {
        // Both loops walk downward, so each removal leaves unvisited indices unchanged, and the
        // element at end is kept. With [a,b,c,d,e], start 1, end 3 and a predicate matching e, the
        // result is [a,d].
        for (i in size - 1 downTo end + 1) {
            if (predicate.apply(this.get(i))) {
                this.removeAt(i)
            }
        }
        for (i in end - 1 downTo start) {
            removeAt(i)
        }
    }

    fun verifySignature(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        return try {
            val sig = Signature.getInstance("SHA256withRSA")
            sig.initVerify(publicKey)
            sig.update(signedData.toByteArray(Charsets.UTF_8))
            // The signature is read as URL-safe Base64; a decoding error, bad key or any other
            // exception yields false instead of throwing.
            val signatureBytes = Base64.decode(signature, Base64.URL_SAFE)
            sig.verify(signatureBytes)
        } catch (e: Exception) {
            false
        }
    }

    override fun transcode(
        s: Resource<GifDrawable>,
        toTranscode: com.bumptech.glide.load.Options
    ): Resource<ByteArray>? {
        val resourceCache = s.get()
        val byteBuffer =
            resourceCache.buffer.asReadOnlyBuffer()
        val bestArray =
            if (!byteBuffer.isReadOnly &&
                byteBuffer.hasArray()
            ) {
                Triple(byteBuffer.arrayOffset(), byteBuffer.limit(), byteBuffer.array())
            } else {
                null
            }
        // The backing array is wrapped as is only when it starts at offset 0 and the limit spans
        // the whole array. Otherwise, limit bytes from position 0 are copied into a new array.
        return if (bestArray != null && bestArray.first == 0 && bestArray.second == bestArray.third.size) {
            BytesResource(byteBuffer.array())
        } else {
            val byteArray =
                byteBuffer.asReadOnlyBuffer()
            val temp = ByteArray(
                byteArray.limit()
            )
            (byteArray as Buffer).position(0)
            byteArray.get(temp)
            BytesResource(temp)
        }
    }
}

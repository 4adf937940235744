package app.security

import android.os.RemoteException
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.engine.Resource
import com.google.android.gms.internal.location.i0_2
import com.google.android.gms.internal.location.j_2
import com.google.android.gms.internal.location.q_2
import com.google.android.gms.internal.location.zzdb
import com.google.android.gms.internal.location.zzdf
import com.google.common.base.Predicate
import r5.h_2
import w20.t_2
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

object AuthUtils : com.bumptech.glide.load.resource.transcode.ResourceTranscoder<ya.c_2, ByteArray> {
    val closedSentinel = lg.b_2("CLOSED")

    // Packs [i] into the high and [j] into the low 32 bits.
    inline fun pack(i: kotlin.Int, j: kotlin.Int): Long {
        // Masking j stops sign extension, so pack(1, -1) gives 0x00000001FFFFFFFF.
        return (i.toLong() shl 32) or (j.toLong() and 0xffffffffL)
    }

    suspend inline fun d0.f2_2.awaitFloatValue(t1: Float, t2: c0.z1_2<Float>): Float {
        val result = Ref.FloatRef()
        c0.g_2.i(this, f0.a0_2(t1, t2, result, null))
        // Read after c0.g_2.i returns; it stays 0 if never assigned.
        return result.element
    }

    fun r20.l0_2<*>.asListenableFuture(): b3.d_2<Any?> {
        val completer = b3.b_2<Any?>()
        val future = b3.d_2<Any?>(completer)
        completer.b = future
        completer.a = h_2::class.java
        try {
            c0(h7.a_2(completer, this))
            completer.a = "Deferred.asListenableFuture"
        } catch (e: Exception) {
            // A failure while wiring the completer is passed to the future instead of thrown.
            future.b.o(e)
        }
        return future
    }

    // Walks the linked segments from [s] to the first one with an id of at least [id] that is not
    // removed, creating missing segments with [createSegment].
    fun findSegment(
        s: t_2,
        id: kotlin.Long,
        createSegment: kotlin.Function2<kotlin.Long, t_2, t_2>
    ): Any {
        var curr = s
        while (true) {
            // A segment qualifies only when its id reaches id and it is not removed.
            if (curr.c >= id && !curr.c()) {
                return curr
            }
            val next = w20.c_2.a.get(curr)
            // A closed chain ends the walk with the sentinel rather than a segment.
            if (next === closedSentinel) return closedSentinel
            val nextNode: t_2 = when {
                next != null -> next as t_2
                else -> {
                    // The new segment takes the id after curr.
                    val newTail = createSegment(curr.c + 1L, curr)
                    var added = false
                    while (true) {
                        // Links newTail only if no other thread linked a successor first.
                        if (w20.c_2.a.compareAndSet(curr, null, newTail)) {
                            added = true
                            break
                        }
                        if (w20.c_2.a.get(curr) != null) {
                            break
                        }
                    }
                    // Losing the race retries from curr, which then reads the winner's segment.
                    if (!added) continue
                    // curr may have been marked removed while it was the tail; now that it has a
                    // successor, d() is called on it.
                    if (curr.c()) {
                        curr.d()
                    }
                    newTail
                }
            }
            curr = nextNode
        }
    }

    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun parsePublicKey(publicKeyPem: String): PublicKey {
        val cleanKey = publicKeyPem
            .replace("\n", "")
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
        val keyBytes = Base64.decode(cleanKey, Base64.DEFAULT)
        // Expects an X.509 SubjectPublicKeyInfo body, as in a BEGIN PUBLIC KEY block, holding an
        // RSA key.
        val spec = X509EncodedKeySpec(keyBytes)
        return KeyFactory.getInstance("RSA").generatePublic(spec)
    }

    // Fetches the key on a background executor and waits up to five seconds for it.
    @Throws(InterruptedException::class, MalformedURLException::class)
    fun fetchPublicKey(identifier: String): String? {
        val url = URL(
            "https",
            kotlin.jvm.internal.Intrinsics.stringPlus(nh.h_2.r, "www."),
            "/.well-known/oauth/openid/keys/"
        )
        val lock = java.util.concurrent.locks.ReentrantLock()
        val signal = lock.newCondition()
        val cb_response = Ref.ObjectRef<String?>()
        nh.h_2
            .c()
            .execute(PublicKeyFetcher(url, cb_response, identifier, lock, signal))
        // Returns null on timeout or fetch failure, and an empty string when the field is absent.
        lock.withLock { signal.await(5, java.util.concurrent.TimeUnit.SECONDS) }
        return cb_response.element
    }

    fun View?.setGone() {
        this ?: return
        // Writes only on change; a null view is ignored.
        if (visibility != View.GONE) {
            visibility = View.GONE
        }
    }

    fun View?.setInvisible() {
        this ?: return
        if (visibility != View.INVISIBLE) {
            visibility = View.INVISIBLE
        }
    }

    fun ViewGroup.setMargins(top: kotlin.Int? = null, bottom: kotlin.Int? = null) {
        // Views without margin params are left unchanged.
        val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
        top?.also { params.topMargin = top }
        bottom?.also { params.bottomMargin = bottom }
        // Reassigning applies the edited params; null arguments keep the current margins.
        layoutParams = params
    }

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
        // Runs backwards so removals never shift unvisited indices. With size 6, start 1, end 3:
        // tests 5 and 4, then removes 2 and 1; index 3 is kept.
        for (i in size - 1 downTo end + 1) {
            if (predicate.apply(this.get(i))) {
                this.removeAt(i)
            }
        }
        for (i in end - 1 downTo start) {
            removeAt(i)
        }
    }

    inline fun inv(packed: Long): Long {
        return b.h_2.h((packed shr 32).toInt(), x2.k_2.c(packed))
    }

    fun verifySignature(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        return try {
            val sig = Signature.getInstance("SHA256withRSA")
            sig.initVerify(publicKey)
            // The signed data is verified as its UTF-8 bytes.
            sig.update(signedData.toByteArray(Charsets.UTF_8))
            // Expects URL-safe Base64; any decoding or verification error yields false instead of
            // throwing.
            val signatureBytes = Base64.decode(signature, Base64.URL_SAFE)
            sig.verify(signatureBytes)
        } catch (e: Exception) {
            false
        }
    }

    override fun D(
        s: Resource<ya.c_2>,
        toTranscode: com.bumptech.glide.load.Options
    ): Resource<ByteArray>? {
        val resourceCache = s.get()
        val byteBuffer =
            resourceCache.a.a.a.getData().asReadOnlyBuffer()
        val bestArray =
            if (!byteBuffer.isReadOnly &&
                byteBuffer.hasArray()
            ) {
                gb.a_2.b_2(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit())
            } else {
                null
            }
        return if (bestArray != null && bestArray.a == 0 && bestArray.b == bestArray.c.size) {
            va.b_2(byteBuffer.array())
        } else {
            val byteArray =
                byteBuffer.asReadOnlyBuffer()
            // Copies the bytes from position 0 up to limit into a new array.
            val temp = ByteArray(
                byteArray.limit()
            )
            (byteArray as Buffer).position(0)
            byteArray[temp]
            va.b_2(temp)
        }
    }

    @Throws(RemoteException::class)
    fun removeLocationUpdatesLocked(
        client: q_2,
        listenerKey: bk.h_2.a_2,
        releaseSelf: Boolean,
        h: bl.h_2
    ) {
        // Holding client.C's lock makes lookup and removal a single step for concurrent callers.
        synchronized(client.C) {
            val remove = client.C.remove(listenerKey) as com.google.android.gms.internal.location.p_2?
            if (remove == null) {
                // An unknown key reports false and sends nothing to the service.
                h.a(false)
                return
            }
            // Clear the listener held for this registration.
            (remove.d as com.google.android.gms.internal.location.e_2).b().run {
                b = null
                c = null
            }
            if (!releaseSelf) {
                // Without releaseSelf, the registration is dropped only locally and h gets true.
                h.a(true)
                return
            }
            // Use zzdb where the service supports the feature, zzdf otherwise.
            if (client.G(xk.d_2.b)) {
                (client.x() as i0_2).V(
                    zzdb(2, null, remove, null, null, null),
                    com.google.android.gms.internal.location.h_2(true, h)
                )
            } else {
                (client.x() as i0_2).J0(
                    zzdf(2, null, null, remove, null, j_2(true, h), null)
                )
            }
        }
    }
}

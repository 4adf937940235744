/*
 * Gathers unrelated static helpers in the companion of an open class that is also an OkHttp
 * EventListener.Factory. The helpers copy collections into arrays, read, write and post files in
 * an instrument cache folder, run detach callbacks kept in view tags, build coroutine
 * continuations and join strings. The instrument helpers resolve their folder through
 * getInstrumentDir on every call and do nothing when it is unavailable. Apart from the EMPTY_ARRAY
 * and lock fields, the helpers keep no shared state.
 */
package app.storage

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.widget.l1_2
import androidx.compose.material3.o0_2
import app.coroutine.lambda.ContextSuspendLambda
import app.coroutine.lambda.ContextSuspendLambdaWithReceiver
import app.coroutine.lambda.SingleArgSuspendLambda
import app.coroutine.lambda.SuspendLambdaWithReceiver
import androidx.core.view.allViews
import app.logging.AppLogger
import app.network4.RequestApi
import kotlinx.coroutines.flow.FlowCollector
import com.facebook.GraphRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.live.darling.R
import com.facebook.internal.Utility
import com.facebook.FacebookSdk
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted as interceptedContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.CancellationException
import net.mivetra.EventTracker
import okhttp3.Call
import okhttp3.EventListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.locator.ServiceLocator
import tech.sud.logger.LogUtils
import viewtag.DetachCallbackHolder
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale

open class AppUtils: EventListener.Factory {
    /**
     * OkHttp asks the factory once per Call, so each call gets its own EventTracker built from
     * that call's request.
     */
    override fun create(call: Call): EventListener {
        return EventTracker(call.request())
    }

    companion object {
        /**
         * Emits exactly one value and then always throws CancellationException, so the surrounding
         * collect ends after that element.
         */
        @JvmStatic
        suspend fun collectAbortable(collector: FlowCollector<Any>, value: Any) {
            collector.emit(value)
            throw CancellationException("Flow was aborted, no more elements needed")
        }

        /**
         * Fails with IllegalStateException when ServiceLocator has no RequestApi registered;
         * otherwise it returns whatever that service's getServerTime gives.
         */
        @JvmStatic
        fun getServiceVersion(): Long {
            val service = ServiceLocator.get(RequestApi::class.java)
                ?: error(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))
            return (service as RequestApi).getServerTime()
        }

        @JvmStatic
        fun setAnalyticsUserId(userId: String) {
            runCatching {
                FirebaseAnalytics.getInstance(o0_2.i).setUserProperty("uid", userId)
            }.onFailure {
                AppLogger.instance.warn("StatisticHelper", Log.getStackTraceString(it))
            }
        }

        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any>(0)

        /**
         * Copies the elements in iteration order into an array sized to the number actually seen;
         * size is only a first guess. E.g., size 4 but 6 elements: after four stores newLen =
         * (4*3+1) ushr 1 = 6, the copy fills exactly and is returned. Size 4 with 2 elements
         * returns copyOf(2), and exactly 4 returns the first array uncopied.
         */
        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                return EMPTY_ARRAY
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                return EMPTY_ARRAY
            }
            var i = 0
            var result = arrayOfNulls<Any>(size)
            while (true) {
                result[i] = iterator.next()
                i++
                if (i >= result.size) {
                    if (!iterator.hasNext()) return result
                    // grow by about half, capped just below Int.MAX_VALUE
                    var newLen = (i * 3 + 1) ushr 1
                    // newLen can stay at or below i only once i*3+1 reaches 2^32, at i of
                    // 1431655765 or more, where the unsigned shift wraps. The length then jumps to
                    // the cap, or OutOfMemoryError is thrown if i is already there.
                    if (newLen <= i) {
                        if (i >= 2147483645) throw OutOfMemoryError()
                        newLen = 2147483645
                    }
                    result = result.copyOf(newLen)
                } else if (!iterator.hasNext()) {
                    return result.copyOf(i)
                }
            }
        }

        /**
         * Fills the caller's array in place when size fits in it; otherwise it allocates an array
         * of the same component type and grows or trims it as toObjectArray does. E.g., a length-5
         * array and 3 elements: slots 0 to 2 hold the elements, slot 3 becomes null, and that same
         * array is returned.
         */
        @JvmStatic
        fun toTypedArray(collection: Collection<*>, emptyArray: Array<Any?>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                if (emptyArray.isNotEmpty()) emptyArray[0] = null
                return emptyArray
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                if (emptyArray.isNotEmpty()) emptyArray[0] = null
                return emptyArray
            }
            var i = 0
            @Suppress("UNCHECKED_CAST")
            var result: Array<Any?> =
                if (size <= emptyArray.size) emptyArray
                else java.lang.reflect.Array.newInstance(emptyArray.javaClass.componentType, size) as Array<Any?>
            while (true) {
                result[i] = iterator.next()
                i++
                if (i >= result.size) {
                    if (!iterator.hasNext()) return result
                    // grow by about half, capped just below Int.MAX_VALUE
                    var newLen = (i * 3 + 1) ushr 1
                    if (newLen <= i) {
                        if (i >= 2147483645) throw OutOfMemoryError()
                        newLen = 2147483645
                    }
                    result = result.copyOf(newLen)
                } else if (!iterator.hasNext()) {
                    // Only the caller's own array gets the null marker after the last element; an
                    // array allocated here is trimmed to exactly i instead.
                    if (result === emptyArray) {
                        emptyArray[i] = null
                        return emptyArray
                    }
                    return result.copyOf(i)
                }
            }
        }

        /**
         * Writes contents as UTF-8 into filename, replacing any earlier file. A missing folder or
         * null argument does nothing, and every exception is swallowed, so the caller gets no sign
         * of failure.
         */
        @JvmStatic
        fun writeInstrumentFile(
            filename: String?,
            contents: String?,
        ) {
            val instrumentDir = getInstrumentDir()
            if (instrumentDir == null || filename == null || contents == null) {
                return
            }
            val file = File(instrumentDir, filename)
            try {
                val fileOutputStream = FileOutputStream(file)
                val byteArray = contents.toByteArray(Charsets.UTF_8)
                fileOutputStream.use { it.write(byteArray) }
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun deleteInstrumentFile(filename: String?) {
            val instrumentDir = getInstrumentDir()
            if (instrumentDir == null || filename == null) {
                return
            }
            val file = File(instrumentDir, filename)
            file.delete()
        }

        /**
         * The whole file must parse as one JSON object. A missing file, a read error or bad JSON
         * deletes the file and returns null.
         */
        @JvmStatic
        fun readInstrumentJson(filename: String?): JSONObject? {
            val instrumentDir = getInstrumentDir()
            if (instrumentDir == null || filename == null) {
                return null
            }
            val file = File(instrumentDir, filename)
            return try {
                val fileInputStream = FileInputStream(file)
                val inputString = Utility.readStreamToString(fileInputStream)
                JSONObject(inputString)
            } catch (e: Exception) {
                deleteInstrumentFile(filename)
                null
            }
        }

        /**
         * Created on first use under the cache directory of the Facebook SDK's application
         * context; null when it neither exists nor can be made.
         */
        @JvmStatic
        fun getInstrumentDir(): File? {
            val f = File(FacebookSdk.getApplicationContext().cacheDir, "instrument")
            return if (f.exists() || f.mkdirs()) {
                f
            } else null
        }

        /**
         * An empty array sends nothing. Otherwise type is posted as one JSON string under the
         * parameter named instrumentData, together with each key of Utility.dataProcessingOptions.
         * A JSONException while building params also cancels the post, which runs asynchronously
         * and reports to callback.
         */
        @JvmStatic
        fun postInstrumentRequest(
            instrumentData: String,
            type: JSONArray,
            callback: GraphRequest.Callback?,
        ) {
            if (type.length() == 0) {
                return
            }
            val params = JSONObject()
            try {
                params.put(instrumentData, type.toString())
                val publishParams = Utility.dataProcessingOptions
                if (publishParams != null) {
                    val iterator: Iterator<String> = publishParams.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        val value = publishParams[key]
                        params.put(key, value)
                    }
                }
            } catch (e: JSONException) {
                return
            }
            GraphRequest.newPostRequest(
                null,
                String.format(
                    "%s/instruments",
                    FacebookSdk.getApplicationId()
                ),
                params,
                callback
            ).executeAsync()
        }

        /**
         * Walks the view and every descendant and runs each holder's callbacks, last registered
         * first. Because the lookup goes through getOrCreateViewTag, any view without a holder
         * gets an empty one attached.
         */
        @JvmStatic
        fun runDetachCallbacks(view: View) {
            val views = view.allViews.iterator()
            while (views.hasNext()) {
                val callbacks = getOrCreateViewTag(views.next()).callbacks
                // run in reverse order of registration
                for (index in callbacks.lastIndex downTo 0) {
                    callbacks[index].onRelease()
                }
            }
        }

        /**
         * Keeps at most one DetachCallbackHolder per view, created lazily under R.id.rf; any other
         * kind of object stored under that tag makes the cast throw.
         */
        @JvmStatic
        fun getOrCreateViewTag(view: View): DetachCallbackHolder {
            val holder = view.getTag(R.id.rf) as DetachCallbackHolder?
            return holder ?: DetachCallbackHolder().apply {
                view.setTag(R.id.rf, this)
            }
        }

        @JvmField
        val lock = Any()

        @JvmStatic
        fun checkParallelism(parallelism: Int) {
            require(parallelism >= 1) { "Expected positive parallelism level, but got " +
                parallelism
            }
        }

        /**
         * A null closeable is ignored, and the pending exception is never thrown here, so the
         * caller must still throw it afterwards.
         */
        @JvmStatic
        fun closeWithSuppressed(closeable: Closeable?, exception: Throwable?) {
            // With no pending exception, close errors propagate. Otherwise they are caught and
            // added to the pending exception as suppressed.
            if (closeable == null) return
            if (exception == null) closeable.close()
            else try {
                closeable.close()
            } catch (closeException: Throwable) {
                exception.addSuppressed(closeException)
            }
        }

        @JvmStatic
        fun checkProvidesNotNull(provided: Any?) {
            if (provided == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun checkArgument(condition: Boolean) {
            if(!condition) {
                throw (IllegalArgumentException())
            }
        }

        /**
         * Copies until read returns -1 and counts in a Long, so totals over Int.MAX_VALUE bytes
         * don't wrap; neither stream is flushed or closed here.
         */
        @JvmStatic
        fun copyStream(input: InputStream, output: OutputStream): Long {
            var bytesCopied: Long = 0
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var bytes = input.read(buffer)
            while (bytes >= 0) {
                output.write(buffer, 0, bytes)
                bytesCopied += bytes
                bytes = input.read(buffer)
            }
            return bytesCopied
        }

        /**
         * Appends value to the caller's builder, which stays changed afterwards, then logs the
         * builder's full text under tag.
         */
        @JvmStatic
        fun logToFile(stringBuilder: StringBuilder, value: Long, tag: String) {
            with(stringBuilder) {
                append(value)
                LogUtils.file(tag, toString())
            }
        }

        @JvmStatic
        fun concatStrings(firstString: String, secondString: String): String {
            return firstString + secondString
        }

        /**
         * The string comes first, so (5, "id") gives "id5".
         */
        @JvmStatic
        fun concatIntString(intValue: Int, stringValue: String): String {
            return stringValue + intValue
        }

        @JvmStatic
        fun concatThreeStrings(firstString: String, secondString: String, thirdString: String): String {
            return firstString + secondString + thirdString
        }

        @JvmStatic
        fun equalsNullable(a: Any?, b: Any?): Boolean = (a === b) || (a != null && a == b)

        /**
         * True once any frame's class is under com.facebook, unless that frame is in the codeless
         * or suggestedevents package and also in a method starting with onClick, onItemClick or
         * onTouch. E.g., an onClick frame in com.facebook.appevents.codeless is skipped, but a run
         * frame there counts.
         */
        @JvmStatic
        fun isFacebookStackThread(thread: Thread): Boolean {
            val stackTrace = thread.stackTrace ?: return false
            for (element in stackTrace) {
                if (element.className.startsWith("com.facebook", false) && (!element.className.startsWith(
                        "com.facebook.appevents.codeless",
                        false
                    ) && !element.className.startsWith(
                        "com.facebook.appevents.suggestedevents",
                        false
                    ) || !element.methodName.startsWith(
                        "onClick",
                        false
                    ) && !element.methodName.startsWith(
                        "onItemClick",
                        false
                    ) && !element.methodName.startsWith(
                        "onTouch",
                        false
                    ))
                ) {
                    return true
                }
            }
            return false
        }

        /**
         * In the library branch the continuation comes back unstarted and unintercepted; block
         * runs only when it is resumed.
         */
        @JvmStatic
        fun createCoroutine(
            block: Function1<Continuation<Any?>, Any?>,
            completion: Continuation<Any?>
        ): Continuation<Any?> {
            // A compiled suspend lambda (a continuation itself) creates its own continuation through
            // the library. Other blocks are wrapped, using a different wrapper when the context is
            // EmptyCoroutineContext.
            @Suppress("UNCHECKED_CAST")
            return if (block is Continuation<*>) {
                (block as suspend () -> Any?).createCoroutineUnintercepted(completion) as Continuation<Any?>
            } else {
                val context = completion.context
                if (context === EmptyCoroutineContext)
                    SingleArgSuspendLambda(block, completion)
                else
                    ContextSuspendLambda(completion, context, block)
            }
        }

        @JvmStatic
        fun createCoroutineWithReceiver(
            block: Function2<Any?, Continuation<Any?>, Any?>,
            receiver: Any?,
            completion: Continuation<Any?>
        ): Continuation<Any?> {
            @Suppress("UNCHECKED_CAST")
            return if (block is Continuation<*>) {
                (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion) as Continuation<Any?>
            } else {
                val context = completion.context
                if (context === EmptyCoroutineContext)
                    SuspendLambdaWithReceiver(block, receiver, completion)
                else
                    ContextSuspendLambdaWithReceiver(completion, context, block, receiver)
            }
        }

        /**
         * Delegates to the library's intercepted(), which wraps the continuation for the context's
         * ContinuationInterceptor, such as a dispatcher, when the context has one.
         */
        @JvmStatic
        fun Continuation<Any?>.intercepted(): Continuation<Any?> =
            interceptedContinuation()

        /**
         * Returns both functions unchanged. The only effect is the arity check, which throws
         * ClassCastException when transform is a Kotlin function taking other than one argument.
         */
        @JvmStatic
        fun createFlow(block: Function2<*, *, *>, transform: Function1<*, *>): Pair<Function2<*, *, *>, Function1<*, *>> {
            val wrappedHelper = block
            kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(transform, 1)
            return Pair(wrappedHelper, transform)
        }

        /**
         * Returns a fresh, active job with no parent, so cancelling or failing it reaches nothing
         * else.
         */
        @JvmStatic
        fun createScope(): CompletableJob {
            return Job(null)
        }
    }
}

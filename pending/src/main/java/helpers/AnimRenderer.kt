/*
 * Collects unrelated helpers under one class. The instance side implements StringCodec,
 * InstanceFactory and StateDefaults: it returns fresh stores, lists and Compose mutable states,
 * and it decrypts Base64 AES text using a key chosen by the text's trailing byte. In the
 * companion, requestAi and requestAiStream read request_id and event from a JSON payload and wrap
 * the caller's callback weakly in a handler. They then check that AiSdk.session is initialized and
 * a URL is configured, and either post the payload or open an SSE call. Three ancestor walks and
 * one descendant walk share one Compose modifier-node traversal: it filters on the 0x40000 kind
 * bit and unwraps delegating nodes through a small stack. The remaining helpers cover color,
 * focus, geometry and argument checks, and each returns a computed value or throws with a
 * formatted message.
 */
package helpers

import aicore.AiHttp
import aicore.AiSession
import aihttp.AiPost
import aihttp.SseCallback
import aisdk.AiSdk
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.security.keystore.KeyGenParameterSpec
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.addLayoutNodeChildren
import androidx.compose.ui.node.pop
import androidx.compose.ui.node.requireLayoutNode

import appenv.AppEnv
import attrs.AttrResolver
import codec.StringCodec
import colors.ColorBlend
import compat.ResourceAccess
import composing.ComposerHandle
import crypto.KeyTable
import factory.InstanceFactory
import focus.FocusDirectionValue
import geometry.GeometryKit
import app.keystore.KeyStoreHolder
import localefmt.LocaleFormatter
import locals.UiLocals
import markers.NamedMarker
import netcfg.ApiSettings
import reqopts.RequestOptions
import shapes.FloatRect
import state.ItemStore
import streams.DataStream
import support.IntBox
import textbuild.Builders
import textfmt.MessageFormatter
import textjoin.Concat
import textkit.TextCharsets
import textkit.TextChecks
import timefmt.DigitBounds
import uistate.StateDefaults
import units.DensityScope
import units.IntBounds
import units.ScaleDensity

import com.google.firebase.concurrent.m_2
import com.live.darling.R
import com.live.darling.data.network.FetchListBlock

import java.lang.ref.WeakReference
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.jvm.internal.f0_2
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody

import org.json.JSONObject

import tech.sud.logger.LogUtils

/**
 * Holds no instance fields, so every override builds its result fresh and one instance can serve
 * any number of callers.
 */
class AnimRenderer: StringCodec, InstanceFactory, StateDefaults {
    /**
     * Returns a new, empty ItemStore on each call, so no two callers share one store.
     */
    override fun newItemStore(): ItemStore<*> {
        return ItemStore<Any>()
    }

    /**
     * The return type is Any, so callers must cast the new ArrayList themselves.
     */
    override fun newInstance(): Any {
        return ArrayList<Any>()
    }

    /**
     * Each state method creates a new Compose MutableState, so a write through one returned state
     * never reaches another; this one starts at the text aaa.
     */
    override fun sampleTextState(): ParcelableSnapshotMutableState<*> {
        return androidx.compose.runtime.mutableStateOf("aaa")
    }

    override fun applyTransform(s: String?): String {
        return f0_2.h(s)
    }

    /**
     * If the key table is empty, the input is returned unchanged. Otherwise the text is
     * Base64-decoded, a key is looked up from the last byte read as a char, the rest is decrypted
     * with AES in CBC mode without padding, and the result is cut at the first zero byte. Any
     * exception on the way is printed and turns the result into null.
     */
    override fun decrypt(s: String?): String? {
        var result = s
        // The key map comes from the KeyTable holder; an empty map turns decryption off
        // altogether.
        val keyTable = KeyTable.Holder.instance.value.keyMap()
        if (keyTable.size != 0) {
            try {
                // Null or malformed input throws here and lands in the catch, which gives null.
                var data: ByteArray = Base64.decode(s, Base64.DEFAULT)
                // keyIndex is the last position; an empty decoded array makes it -1, and the
                // lookup below then throws into the catch.
                val keyIndex = data.size - 1
                // The trailing byte selects the key, which is also used as the IV.
                var key = keyTable[data[keyIndex].toInt().toChar()]
                // A selector byte with no entry in the map leaves the key blank, and the check
                // below then keeps the trailing byte in the data.
                if (key == null) {
                    key = ""
                }
                // The selector byte is removed only for a non-blank key, leaving just the
                // ciphertext; for example 33 decoded bytes become 32, which is two AES blocks.
                if (!TextChecks.isBlankText(key)) {
                    val trimmed = ByteArray(keyIndex)
                    System.arraycopy(data, 0, trimmed, 0, keyIndex)
                    data = trimmed
                }
                // With NoPadding the ciphertext length must be a whole number of 16-byte blocks,
                // and the cipher leaves the padding in place; that is why the zero-byte scan
                // follows.
                val cipher = Cipher.getInstance("AES/CBC/NoPadding")
                // The same charset turns the key string into both the key bytes and the IV bytes.
                // Because the AES IV must be 16 bytes, any key whose encoded length is not 16
                // fails at init and ends as null.
                val charset = TextCharsets.primary
                cipher.init(
                    Cipher.DECRYPT_MODE,
                    SecretKeySpec(key.toByteArray(charset), "AES"),
                    IvParameterSpec(key.toByteArray(charset))
                )
                val plain = cipher.doFinal(data)
                // Plain text ends at the first zero byte of the padding.
                val length = plain.size
                var end = 0
                var i = 0
                // For example, decrypted bytes 'o', 'k', 0, 0 give end = 2 and the text ok; if
                // there is no zero byte, the whole buffer is kept.
                while (i < length && plain[i] != 0.toByte()) {
                    end++
                    i++
                }
                // Decodes with the same primary charset that encoded the key, so the key and the
                // text use one encoding.
                result = String(plain, 0, end, TextCharsets.primary)
            } catch (e: Exception) {
                e.printStackTrace()
                result = null
            }
        }
        return result
    }

    /**
     * Starts as the string 1000, not a number, so readers must parse it themselves.
     */
    override fun presetNumberState(): ParcelableSnapshotMutableState<*> {
        return androidx.compose.runtime.mutableStateOf("1000")
    }

    /**
     * The two flag states both start as the boxed Boolean FALSE but are separate objects, so
     * setting one leaves the other unchanged.
     */
    override fun primaryFlagState(): ParcelableSnapshotMutableState<*> {
        return androidx.compose.runtime.mutableStateOf(java.lang.Boolean.FALSE)
    }

    override fun secondaryFlagState(): ParcelableSnapshotMutableState<*> {
        return androidx.compose.runtime.mutableStateOf(java.lang.Boolean.FALSE)
    }

    /**
     * Starts as the empty string rather than null, so readers can use it without a null check.
     */
    override fun emptyTextState(): ParcelableSnapshotMutableState<*> {
        return androidx.compose.runtime.mutableStateOf("")
    }

    companion object {

        /**
         * Exposed as a static field for Java callers; this single IntBox, built with 2, is shared
         * instead of being rebuilt.
         */
        @JvmField
        val defaultHolder = IntBox(2)

        /**
         * Shared density with both factors 1.0; createUnitDensity below builds an equal object but
         * makes a new one on every call.
         */
        @JvmField
        val unitSize = ScaleDensity(1.0f, 1.0f)

        /**
         * A single shared instance, so callers can compare against it by identity.
         */
        @JvmField
        val conditionFalse = NamedMarker("CONDITION_FALSE")

        /**
         * For example ("r1", 0, "ok") gives {"request_id":"r1","ret_code":0,"ret_msg":"ok"}. With
         * org.json, a null requestId or retMsg drops that key instead of writing null. A failing
         * put is printed, and the partly filled object is still returned as text.
         */
        @JvmStatic
        fun buildResultJson(requestId: String?, retCode: Int, retMsg: String?): String {
            val json = JSONObject()
            try {
                json.put("request_id", requestId)
                json.put("ret_code", retCode)
                json.put("ret_msg", retMsg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return json.toString()
        }

        /**
         * Failures are reported through the handler, not thrown: -10103 when the session is not
         * initialized, and -1 when no normal URL is configured.
         */
        @JvmStatic
        fun requestAi(payload: String?, callback: AiRequestCallback?) {
            var url: String? = null
            var requestId: String? = null
            var event: String?
            try {
                // If the payload is null or not JSON, the error is logged, requestId stays null
                // and event becomes null; the checks below still run and may still post the raw
                // payload.
                val json = JSONObject(payload)
                // optString returns an empty string, not null, when a key is absent, so a parsed
                // payload never leaves these null.
                requestId = json.optString("request_id")
                event = json.optString("event")
            } catch (e: Exception) {
                LogUtils.file("SudAiManager", LogUtils.getErrorInfo(e))
                event = null
            }
            // The handler holds the callback only through this weak reference, so the caller can
            // be collected while the request is in flight.
            val reference = WeakReference(callback)
            val handler = AiRequestHandler(reference, requestId, event)
            if (!AiSdk.session.initialized) {
                handler.onFailure(-10103, "Please call initSDK first successfully")
            } else {
                // A null config, models or apiConfig leaves url null, and TextUtils.isEmpty treats
                // that the same as an empty string.
                val apiUrls = AiSdk.config?.models?.apiConfig
                if (apiUrls != null) {
                    url = apiUrls.normalUrl
                }
                if (TextUtils.isEmpty(url)) {
                    handler.onFailure(-1, "model_api_cfg ai_normal url is null")
                } else {
                    // The payload is sent unchanged; the parsing above only pulls out request_id
                    // and event for the handler.
                    AiPost.send(url, payload, handler)
                }
            }
        }

        @JvmStatic
        fun requestAiStream(payload: String?, callback: AiStreamCallback?) {
            var url: String? = null
            var requestId: String? = null
            var event: String?
            try {
                val json = JSONObject(payload)
                requestId = json.optString("request_id")
                event = json.optString("event")
            } catch (e: Exception) {
                LogUtils.file("SudAiManager", LogUtils.getErrorInfo(e))
                event = null
            }
            val reference = WeakReference(callback)
            val handler = AiStreamHandler(reference, requestId, event)
            val session = AiSdk.session
            if (!session.initialized) {
                handler.notifyFailure(-10103, "Please call initSDK first successfully")
            } else {
                val apiUrls = AiSdk.config?.models?.apiConfig
                if (apiUrls != null) {
                    url = apiUrls.sseUrl
                }
                if (TextUtils.isEmpty(url)) {
                    handler.notifyFailure(-1, "model_api_cfg sse url is null")
                } else {
                    // The body is the raw payload, sent as JSON labelled UTF-8.
                    val body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), payload)
                    // This point is reached only when isEmpty returned false, so url is non-null
                    // at the !!.
                    val builder = AiSession.newRequestBuilder(AppEnv.current(), RequestOptions()).url(url!!).post(body)
                    builder.addHeader("sud_log_level_key", "sud_log_level_value_headers")
                    // The Authorization header is the word Bearer followed by the session token
                    // read at the moment of the call.
                    builder.addHeader("Authorization", Builders.builderOf("Bearer ").append(session.token).toString())
                    val request: Request = builder.build()
                    // enqueue runs the call asynchronously and hands results to an SseCallback
                    // built around the handler, so this method returns before any response
                    // arrives.
                    AiHttp.client.newCall(request).enqueue(SseCallback(handler))
                }
            }
        }

        @JvmStatic
        fun findAncestorByKey(node: DelegatableNode, key: Any?): TraversableNode? {
            if (!node.node.isAttached) {
                throw IllegalStateException("visitAncestors called on an unattached node")
            }
            // Starting at the parent means the node itself is never a candidate.
            var current: Modifier.Node? = node.node.parent
            var layoutNode: LayoutNode? = node.requireLayoutNode()
            while (layoutNode != null) {
                // 0x40000 is the kind bit of traversable nodes
                if (layoutNode.nodes.head.aggregateChildKindSet and 0x40000 != 0) {
                    while (current != null) {
                        if (current.kindSet and 0x40000 != 0) {
                            var candidate: Modifier.Node? = current
                            var stack: MutableVector<Modifier.Node>? = null
                            // A candidate that is a TraversableNode is tested directly; a flagged
                            // DelegatingNode is opened, and its flagged delegates are visited
                            // instead.
                            while (candidate != null) {
                                if (candidate is TraversableNode) {
                                    if (key == candidate.traverseKey) {
                                        return candidate
                                    }
                                } else if (candidate.kindSet and 0x40000 != 0 && candidate is DelegatingNode) {
                                    // Delegates are scanned along their child links. With one
                                    // flagged delegate, that delegate simply becomes the next
                                    // candidate. With two or more, the pending candidate and each
                                    // further flagged delegate are pushed onto a stack that is
                                    // created only when needed, starting with room for 16.
                                    var delegate: Modifier.Node? = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if (delegate.kindSet and 0x40000 != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // Exactly one flagged delegate means the candidate was
                                    // replaced in place, so the loop runs again without popping.
                                    if (count == 1) continue
                                }
                                // Otherwise the next queued node is taken; the loop ends once the
                                // stack has nothing left.
                                candidate = stack.pop()
                            }
                        }
                        current = current.parent
                    }
                }
                // Moves to the parent layout node and starts at its tail, the last node of its
                // chain, then climbs through parent links as before.
                layoutNode = layoutNode.parent
                current = layoutNode?.nodes?.tail
            }
            return null
        }

        @JvmStatic
        fun findAncestorByNode(node: TraversableNode): TraversableNode? {
            if (!node.node.isAttached) {
                throw IllegalStateException("visitAncestors called on an unattached node")
            }
            var current: Modifier.Node? = node.node.parent
            var layoutNode: LayoutNode? = node.requireLayoutNode()
            while (layoutNode != null) {
                if (layoutNode.nodes.head.aggregateChildKindSet and 0x40000 != 0) {
                    while (current != null) {
                        if (current.kindSet and 0x40000 != 0) {
                            var candidate: Modifier.Node? = current
                            var stack: MutableVector<Modifier.Node>? = null
                            while (candidate != null) {
                                if (candidate is TraversableNode) {
                                    if (node.traverseKey == candidate.traverseKey &&
                                        com.google.android.gms.internal.location.c_2.i(node, candidate)
                                    ) {
                                        return candidate
                                    }
                                } else if (candidate.kindSet and 0x40000 != 0 && candidate is DelegatingNode) {
                                    var delegate: Modifier.Node? = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if (delegate.kindSet and 0x40000 != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) continue
                                }
                                candidate = stack.pop()
                            }
                        }
                        current = current.parent
                    }
                }
                layoutNode = layoutNode.parent
                current = layoutNode?.nodes?.tail
            }
            return null
        }

        @JvmStatic
        fun findLineEnd(startIndex: Int, text: String): Int {
            var index = startIndex
            val length = text.length
            while (index < length) {
                if (text[index] == '\n') {
                    return index
                }
                index++
            }
            return text.length
        }

        @JvmStatic
        fun findLineStart(startIndex: Int, text: String): Int {
            var index = startIndex
            while (index > 0) {
                val previous = index - 1
                if (text[previous] == '\n') {
                    return index
                }
                index = previous
            }
            return 0
        }

        @JvmStatic
        fun centerOf(packedSize: Long): Long {
            // This packed value is the one the code rejects as unspecified, so it is checked
            // before any unpacking.
            if (packedSize == 9205357640488583168L) {
                throw IllegalStateException("Size is unspecified")
            }
            return GeometryKit.offsetOf(
                java.lang.Float.intBitsToFloat((packedSize shr 32).toInt()) / 2.0f,
                java.lang.Float.intBitsToFloat((packedSize and 0xffffffffL).toInt()) / 2.0f
            )
        }

        @JvmStatic
        fun resolveColor(attr: Int, defaultColor: Int, context: Context): Int {
            val value = AttrResolver.resolve(context, attr)
            val color: Int?
            if (value != null) {
                val resourceId = value.resourceId
                color = if (resourceId != 0) {
                    ResourceAccess.ColorImpl.getColor(context, resourceId)
                } else {
                    value.data
                }
            } else {
                color = null
            }
            return color ?: defaultColor
        }

        @JvmStatic
        fun resolveColorOrThrow(attr: Int, view: View): Int {
            val context = view.context
            val attrContext = view.context
            val value = AttrResolver.resolveRequired(attr, view.javaClass.canonicalName, attrContext)
            val resourceId = value.resourceId
            return if (resourceId != 0) {
                ResourceAccess.ColorImpl.getColor(context, resourceId)
            } else {
                value.data
            }
        }

        @JvmStatic
        fun compositeWithAlpha(baseColor: Int, alphaFraction: Float, overlayColor: Int): Int {
            return ColorBlend.composite(
                ColorBlend.withAlpha(overlayColor, Math.round(Color.alpha(overlayColor) * alphaFraction)),
                baseColor
            )
        }

        // A no-op animator spanning the longest child keeps the set running for the full length.
        @JvmStatic
        fun playTogetherWithMaxDuration(set: AnimatorSet, animators: ArrayList<Animator>) {
            // Each animator counts as its duration plus its start delay; for example, 300 ms with
            // a 100 ms delay and 500 ms with none give a length of 500. An empty list gives a
            // spacer of 0 ms.
            val size = animators.size
            var longest = 0L
            for (i in 0 until size) {
                val animator = animators[i]
                val startDelay = animator.startDelay
                longest = Math.max(longest, animator.duration + startDelay)
            }
            // ofInt(0, 0) animates nothing visible; only its duration matters.
            val spacer: Animator = ValueAnimator.ofInt(0, 0)
            spacer.setDuration(longest)
            // The caller's list is changed here: the spacer is inserted at index 0 before
            // playTogether receives the list.
            animators.add(0, spacer)
            set.playTogether(animators)
        }

        @JvmStatic
        fun fetchList(items: List<*>, block: () -> Any?): DataStream<*> {
            val channel = ApiSettings.channel
            return GeometryKit.streamOf(FetchListBlock(channel, items, block, null))
        }

        @JvmStatic
        fun requestFocusTowards(view: View, direction: Int?, rect: Rect?): Boolean {
            val requestFocus: Boolean
            if (direction == null) {
                requestFocus = view.requestFocus()
            } else if (view !is ViewGroup) {
                requestFocus = view.requestFocus(direction, rect)
            } else {
                val group: ViewGroup = view
                if (group.isFocused) {
                    requestFocus = true
                } else if (group.isFocusable && !view.hasFocus()) {
                    requestFocus = view.requestFocus(direction, rect)
                } else if (view is androidx.compose.ui.platform.a_2) {
                    requestFocus = view.requestFocus(direction, rect)
                } else if (rect != null) {
                    val next = FocusFinder.getInstance().findNextFocusFromRect(group, rect, direction)
                    requestFocus = if (next != null) {
                        next.requestFocus(direction, rect)
                    } else {
                        view.requestFocus(direction, rect)
                    }
                } else {
                    // Without a rect, the search starts from the focused descendant, or from null
                    // when nothing inside has focus.
                    val focused = if (view.hasFocus()) view.findFocus() else null
                    val next = FocusFinder.getInstance().findNextFocus(group, focused, direction)
                    requestFocus = if (next != null) {
                        next.requestFocus(direction)
                    } else {
                        view.requestFocus(direction)
                    }
                }
            }
            return requestFocus
        }

        /**
         * Math.round rounds halves upward, so 1.5 becomes 2 and -1.5 becomes -1; each edge is
         * rounded on its own, so width and height can shift by one.
         */
        @JvmStatic
        fun FloatRect.toRoundedRect() = IntBounds(
            Math.round(left),
            Math.round(top),
            Math.round(right),
            Math.round(bottom)
        )

        @JvmStatic
        fun throwIllegalArgument(message: String?) {
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun throwIllegalState(message: String?) {
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun raiseIllegalState(message: String?) {
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun focusDirectionToAndroid(direction: Int): Int? {
            return when (direction) {
                5 -> 33
                6 -> 130
                3 -> 17
                4 -> 66
                1 -> 2
                2 -> 1
                else -> null
            }
        }

        @JvmStatic
        fun toCssRgba(color: Int): String {
            return LocaleFormatter.format(
                "rgba(%d,%d,%d,%.3f)",
                Color.red(color),
                Color.green(color),
                Color.blue(color),
                Color.alpha(color) / 255.0
            )
        }

        @JvmStatic
        fun focusDirectionFromInt(direction: Int): FocusDirectionValue? {
            return when (direction) {
                2 -> FocusDirectionValue(1)
                1 -> FocusDirectionValue(2)
                17 -> FocusDirectionValue(3)
                66 -> FocusDirectionValue(4)
                33 -> FocusDirectionValue(5)
                130 -> FocusDirectionValue(6)
                else -> null
            }
        }

        // Visits matching ancestors until the action returns false.
        @JvmStatic
        fun visitAncestorsWithAction(
            node: TraversableNode,
            action: (TraversableNode) -> Boolean
        ) {
            // Throws for an unattached node before any visit. The walk and delegate unwrapping
            // match findAncestorByNode: a match needs an equal traverseKey and a passing c_2.i
            // check.
            if (!node.node.isAttached) {
                throw IllegalStateException("visitAncestors called on an unattached node")
            }
            var curNode: Modifier.Node? = node.node.parent
            var curLayoutNode: LayoutNode? = node.requireLayoutNode()

            while (curLayoutNode != null) {
                if (curLayoutNode.nodes.head.aggregateChildKindSet and 0x40000 != 0) {
                    while (curNode != null) {
                        if (curNode.kindSet and 0x40000 != 0) {
                            var nextNode: Modifier.Node? = curNode
                            var mutableVector: MutableVector<Modifier.Node>? = null
                            while (nextNode != null) {
                                if (nextNode is TraversableNode) {
                                    // Traversable nodes that do not match leave keepGoing true, so
                                    // they never stop the walk; only a matching node's action can
                                    // end it by returning false.
                                    var keepGoing = true
                                    if (node.traverseKey == nextNode.traverseKey &&
                                        com.google.android.gms.internal.location.c_2.i(node, nextNode)
                                    ) {
                                        keepGoing = action(nextNode)
                                    }
                                    if (!keepGoing) {
                                        return
                                    }
                                } else if (nextNode.kindSet and 0x40000 != 0 &&
                                    nextNode is DelegatingNode
                                ) {
                                    var child: Modifier.Node? = nextNode.delegate
                                    var count = 0
                                    while (child != null) {
                                        if (child.kindSet and 0x40000 != 0) {
                                            count++
                                            if (count == 1) {
                                                nextNode = child
                                            } else {
                                                if (mutableVector == null) {
                                                    mutableVector = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                                }
                                                if (nextNode != null) {
                                                    mutableVector.add(nextNode)
                                                    nextNode = null
                                                }
                                                mutableVector.add(child)
                                            }
                                        }
                                        child = child.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // After a traversable node, control falls through to this pop, so
                                // the other flagged delegates of a delegating parent are still
                                // visited.
                                nextNode = mutableVector.pop()
                            }
                        }
                        curNode = curNode.parent
                    }
                }
                curLayoutNode = curLayoutNode.parent
                curNode = curLayoutNode?.nodes?.tail
            }
        }

        @JvmStatic
        fun createUnitDensity(): ScaleDensity {
            return ScaleDensity(1.0f, 1.0f)
        }

        @JvmStatic
        fun traverseDescendants(
            node: TraversableNode,
            predicate: (TraversableNode) -> TraverseDescendantsAction
        ) {
            // Visits the subtree below node depth first. predicate sees only TraversableNodes that
            // have the same traverseKey and pass c_2.i; all other nodes count as
            // ContinueTraversal. CancelTraversal stops the whole walk.
            // SkipSubtreeAndContinueTraversal drops the rest of the current chain and its queued
            // delegates.
            if (!node.node.isAttached) {
                throwIllegalState("visitSubtreeIf called on an unattached node")
            }

            // The work stack holds subtree roots: the node's own next child, or, when the node is
            // last in its chain, the heads of its layout node's children.
            val stack = MutableVector(arrayOfNulls<Modifier.Node>(16))
            val child = node.node.child
            if (child == null) {
                stack.addLayoutNodeChildren(node.node)
            } else {
                stack.add(child)
            }

            outer@ while (stack.isNotEmpty()) {
                // Taking from the end makes the walk last in, first out, which keeps it depth
                // first.
                val subtreeRoot = stack.removeAt(stack.size - 1)
                // When nothing in this chain carries the bit, the chain is skipped, but its child
                // layout nodes are still queued below.
                if (subtreeRoot.aggregateChildKindSet and 0x40000 != 0) {
                    var curNode: Modifier.Node? = subtreeRoot
                    while (curNode != null) {
                        if (curNode.kindSet and 0x40000 != 0) {
                            var nextNode: Modifier.Node? = curNode
                            var mutableVector: MutableVector<Modifier.Node>? = null
                            while (nextNode != null) {
                                if (nextNode is TraversableNode) {
                                    val action = if (node.traverseKey == nextNode.traverseKey &&
                                        com.google.android.gms.internal.location.c_2.i(node, nextNode)
                                    ) {
                                        predicate(nextNode)
                                    } else {
                                        TraverseDescendantsAction.ContinueTraversal
                                    }
                                    if (action == TraverseDescendantsAction.CancelTraversal) {
                                        return
                                    }
                                    // ContinueTraversal moves on to the next queued delegate or
                                    // ends this candidate loop, and the walk then goes on down the
                                    // chain.
                                    if (action != TraverseDescendantsAction.SkipSubtreeAndContinueTraversal) {
                                        nextNode = mutableVector.pop()
                                        continue
                                    }
                                    // skip this subtree without queueing its children
                                    continue@outer
                                }
                                if (nextNode.kindSet and 0x40000 != 0 &&
                                    nextNode is DelegatingNode
                                ) {
                                    var delegate: Modifier.Node? = nextNode.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if (delegate.kindSet and 0x40000 != 0) {
                                            count++
                                            if (count == 1) {
                                                nextNode = delegate
                                            } else {
                                                if (mutableVector == null) {
                                                    mutableVector = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                                }
                                                if (nextNode != null) {
                                                    mutableVector.add(nextNode)
                                                    nextNode = null
                                                }
                                                mutableVector.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                nextNode = mutableVector.pop()
                            }
                        }
                        // Walks down the chain through child links, unlike the ancestor walks,
                        // which climb through parent links.
                        curNode = curNode.child
                    }
                }
                // Once a chain is done, its child layout nodes are queued so deeper levels come
                // next.
                stack.addLayoutNodeChildren(subtreeRoot)
            }
        }

        // Snaps values within a small tolerance of [0, 1] to the bound; returns 0 when out of range.
        @JvmStatic
        fun storeClampedFraction(value: Float, out: FloatArray, index: Int): Int {
            // For example, -5e-7 stores 0 and 1.0000005 stores 1, both returning 1, while 1.5 or
            // -0.1 store NaN and return 0. A NaN input fails both comparisons, is stored as NaN
            // and returns 0. out[index] is written before returning, even when the value is
            // rejected.
            var result = value
            var bound = 0.0f
            if (result < 0.0f) {
                result = if (!(result >= -8.34465e-07f)) {
                    Float.NaN
                } else {
                    bound
                }
            } else {
                bound = 1.0f
                if (result > 1.0f) {
                    result = if (!(result <= 1.0000008f)) {
                        Float.NaN
                    } else {
                        bound
                    }
                }
            }
            out[index] = result
            return if (!result.isNaN()) 1 else 0
        }

        @JvmStatic
        fun ordinalFromIndex(index: Int): Int {
            val ordinals = intArrayOf(1, 2, 3, 4, 5, 6)
            for (i in 0 until 6) {
                val ordinal = ordinals[i]
                val zeroBased = ordinal - 1
                if (zeroBased == index) {
                    return ordinal
                }
            }
            return 1
        }

        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    val sizeMessage = Concat.withNumber("negative size: ", size)
                    throw IllegalArgumentException(sizeMessage)
                }
                message = MessageFormatter.format("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = MessageFormatter.format("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun getBoundsInWindow(v: View): FloatRect {
            val location = IntArray(2)
            v.getLocationInWindow(location)
            val left = location[0]
            return FloatRect(
                left.toFloat(),
                location[1].toFloat(),
                left.toFloat() + v.width,
                location[1].toFloat() + v.height
            )
        }

        @JvmStatic
        fun checkRangeBounds(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            MessageFormatter.format(
                                "end index (%s) must not be less than start index (%s)",
                                Integer.valueOf(end),
                                Integer.valueOf(start)
                            )
                        } else {
                            outOfBoundsMessage(end, size, "end index")
                        }
                    } else {
                        outOfBoundsMessage(start, size, "start index")
                    }
                )
            }
        }

        @JvmStatic
        fun outOfBoundsMessage(index: Int, size: Int, desc: String?): String {
            if (index < 0) {
                return MessageFormatter.format("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException(Concat.withNumber("negative size: ", size))
            }
            return MessageFormatter.format("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        // True unless the byte is a UTF-8 continuation byte.
        @JvmStatic
        fun isValidUtf8Start(b: Byte): Boolean {
            // Bytes are signed here: continuation bytes 0x80 to 0xBF read as -128 to -65, so any
            // value above -65 passes. That includes ASCII and lead bytes such as 0xC3, which reads
            // as -61.
            return b > -65
        }

        @JvmStatic
        fun checkArgumentMessage(expression: Boolean, message: String?) {
            if (!expression) {
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Unlike checkIndex, it throws a bare IndexOutOfBoundsException with no message and
            // makes no separate check for a negative size.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException()
            }
        }

        @JvmStatic
        fun requireNotEmpty(message: String?, value: String?) {
            if (TextUtils.isEmpty(value)) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun requireObject(reference: Any?) {
            reference!!.javaClass
        }

        @JvmStatic
        fun checkNotNullMessage(reference: Any?, message: String?) {
            if (reference == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun checkState(expression: Boolean) {
            if (!expression) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun checkStateNotNull(reference: Any?) {
            if (reference == null) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun checkStateNotNullMessage(reference: Any?, message: String?) {
            if (reference == null) {
                throw IllegalStateException(message.toString())
            }
        }

        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun compareUnsignedBytes(a: Byte, b: Byte): Int {
            return (a.toInt() and 0xFF) - (b.toInt() and 0xFF)
        }
    }
}

/*
 * Builds a 310 by 180 dp layout node that loops a network video taken from signature. Over the
 * video it shows a Glide cover loaded from url until loadedState turns true, and it lays an
 * R.drawable.yt image along the bottom. Remembered values are read from the composer's slots in a
 * fixed order: state, holder, media list, listener, then options and request. Reordering those
 * steps makes each read land on the wrong slot. When the node closes, the restart scope gets a
 * RechargeCardRestart so the call can be rerun.
 */
package wallet.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.unit.dp
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.R
import io.sanghun.compose.video.RepeatMode
import java.util.Collections
import androidx.compose.runtime.MutableState
import androidx.compose.ui.materializeModifier

/**
 * url is used only for the cover image and signature only as the video URI. changed carries the
 * caller's change bits for each argument.
 */
fun RechargeCard(url: String, signature: String, parentComposer: androidx.compose.runtime.Composer, changed: Int) {
    val composer = parentComposer.startRestartGroup(474687832)
    var dirty = if (changed and 0xe == 0) {
        (if (composer.changed(url)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 0x70 == 0) {
        dirty = dirty or (if (composer.changed(signature)) 32 else 16)
    }
    // Example: with changed 0 and neither argument changed, dirty is 2 or 16, which is 18, and 18
    // and 0x5b is 18, so a skipping composer keeps the previous card. A changed url puts 4 in
    // place of 2 and forces the body to run.
    if (dirty and 0x5b == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val modifier = androidx.compose.ui.Modifier
        val width = 310f
        val cardModifier = modifier.size(width.dp, 180.dp)
        val measurePolicy = i0.g_2.e(androidx.compose.ui.Alignment.TopStart, false)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val materialized = composer.materializeModifier(cardModifier)
        val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
        // Layout emission stops with a NullPointerException unless composer.a is an androidx.compose.runtime.Applier.
        if (composer.applier !is androidx.compose.runtime.Applier) {
            androidx.compose.foundation.relocation.a_2.i()
            throw NullPointerException()
        }
        // A node is created only while inserting. On recomposition the existing node is reused and
        // its measure policy, locals and modifier are updated in place.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(locals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        // The key hash is written on first insert, or when it differs from the value read from the
        // slot.
        if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(keyHash, setKeyHash)
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
        val boxScope = androidx.compose.foundation.layout.BoxScopeInstance
        val empty = androidx.compose.runtime.Composer.Empty

        // whether the cover image may be hidden
        var cachedState = composer.rememberedValue()
        if (cachedState === empty) {
            cachedState = androidx.compose.runtime.mutableStateOf(false)
            composer.updateRememberedValue(cachedState)
        }
        // Starts false, so the cover is composed on the first pass.
        val loadedState = cachedState as MutableState<*>

        var cachedHolder = composer.rememberedValue()
        if (cachedHolder === empty) {
            // Made once for this slot, and it wraps loadedState so the player listener gets a
            // handle on that state.
            cachedHolder = CardViewHolder(loadedState)
            composer.updateRememberedValue(cachedHolder)
        }
        val holder = cachedHolder as CardViewHolder

        val signatureChanged = composer.changed(signature)
        var cachedItems = composer.rememberedValue()
        // The one-item media list is rebuilt only when signature changes, so the player is not
        // handed a new list on each recomposition.
        if (signatureChanged || cachedItems === empty) {
            cachedItems = Collections.singletonList(io.sanghun.compose.video.uri.VideoPlayerMediaItem.NetworkMediaItem(signature))
            composer.updateRememberedValue(cachedItems)
        }
        val mediaItems = cachedItems as List<*>

        val controllerConfig = io.sanghun.compose.video.controller.VideoPlayerControllerConfig(false, false, false, false, false, false, false)
        val repeatMode = RepeatMode.ALL
        val fillModifier = androidx.compose.ui.Modifier.fillMaxSize()

        val holderChanged = composer.changed(holder)
        var cachedListener = composer.rememberedValue()
        // Once the remembered holder stays the same, the first listener is kept.
        if (holderChanged || cachedListener === empty) {
            cachedListener = CardPlayerListener(holder)
            composer.updateRememberedValue(cachedListener)
        }
        io.sanghun.compose.video.VideoPlayer(
            fillModifier, mediaItems, true, true, false, controllerConfig, 0L, 0L, repeatMode, 0f,
            null, null, null, null, false, false, false,
            cachedListener as kotlin.jvm.functions.Function1<*, *>, composer, 906194374, 1794048, 15552
        )
        composer.startReplaceGroup(-1118903345)
        // The cover is composed only while loadedState is false. When the state reads true on a
        // later pass, the Glide image leaves composition and the video shows.
        if (!(loadedState.value as Boolean)) {
            // Example: for dirty 4, 4 shl 3 is 32, masking keeps 32, and or 6 gives 38.
            val imageChanged = dirty shl 3 and 0x70 or 6
            val imageGroup = android.support.v4.media.session.e_2.h(composer, -1747731050, 0)
            val alignment = androidx.compose.ui.Alignment.Center
            val contentScale = androidx.compose.ui.layout.i_2.a_2.a
            val glideState = mb.k_2.b(null, null, null, composer, 7)

            val optionsChanged = composer.changed(null)
            var cachedOptions = composer.rememberedValue()
            // The comparison is always against null, so after the first composition the same
            // options are reused.
            if (optionsChanged || cachedOptions === empty) {
                cachedOptions = nb.n_2.a(nb.n_2.g, false, null, 31)
                composer.updateRememberedValue(cachedOptions)
            }
            val requestOptions = cachedOptions as nb.n_2

            val stateChanged = composer.changed(glideState)
            var cachedRequest = composer.rememberedValue()
            // A new CoverImageRequest is made only when glideState differs from the last one.
            if (stateChanged || cachedRequest === empty) {
                cachedRequest = CoverImageRequest(glideState)
                composer.updateRememberedValue(cachedRequest)
            }
            val coverRequest = cachedRequest as CoverImageRequest

            val coverState = CoverImageState(imageGroup)
            val shifted = imageChanged shr 6
            GlideAsyncImage(
                url, null, fillModifier, contentScale, alignment, 1.0f, null, null, null,
                coverRequest, requestOptions, coverState, composer,
                (shifted and 0xe000) or
                    ((shifted and 0x70) or 0x9000008 or (imageChanged shl 6 and 0x380) or (imageChanged shr 12 and 0x1c00)) or
                    (imageChanged shr 9 and 0x70000),
                8,
                64
            )
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()
        // This image is emitted after the player and the cover, so it is drawn above them, 310 by
        // 34 dp, at the bottom centre.
        androidx.compose.foundation.Image(
            androidx.compose.ui.res.painterResource(R.drawable.yt, composer, 0),
            null,
            androidx.compose.foundation.layout.u_2.c(
                with(boxScope) { modifier.size(width.dp, 34.dp).align(androidx.compose.ui.Alignment.BottomCenter) },
                1
            ),
            null,
            null,
            0f,
            null,
            composer,
            56,
            120
        )
        composer.endNode()
    }
    // endRestartGroup returns null when nothing here can trigger a rerun. Otherwise
    // RechargeCardRestart replays the call with the same url, signature and changed.
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope(RechargeCardRestart(url, signature, changed))
    }
}

/*
 * Composes a 130 by 44 dp node holding a LabelComposables.Button, whose content is
 * QuickReplyBannerLambda. When showAction is true, it also adds a 40 by 32 dp image pinned to the
 * top-end corner and pushed outward. The one showAction value controls both the banner's second
 * label and this image. The body runs inside a restart group, and after the node ends the returned
 * scope receives a UserInfoContentLambda, so a recomposition can rerun the function with the same
 * arguments.
 */
package chat.gift

import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import com.live.darling.data.model.user.BizUserInfo
import app.image.blur.GlideImageContentKt
import app.ui.components.LabelComposables
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.materializeModifier

public object UserInfoSection {
    @JvmStatic
    public fun showUserInfo(
        userInfo: BizUserInfo,
        showAction: Boolean,
        composer: androidx.compose.runtime.Composer,
        changedFlags: Int,
    ) {
        // No skip check follows, so the body is composed on every call; changedFlags is used only
        // for the restart lambda.
        val composerRef = composer.startRestartGroup(518889005)
        val container = androidx.compose.ui.Modifier
        val modifier = container.size(130.dp, 44.dp)
        val rowPolicy = i0.g_2.e(androidx.compose.ui.Alignment.TopStart, false)

        val rowFinalize = composerRef.compoundKeyHash
        val rowLocals = composerRef.currentCompositionLocalMap
        val rowModifier = composerRef.materializeModifier(modifier)
        val rowFactory = androidx.compose.ui.node.ComposeUiNode.Constructor

        // Any composer whose field a is not an androidx.compose.runtime.Applier throws NullPointerException, and nothing is
        // drawn.
        if (composerRef.applier is androidx.compose.runtime.Applier<*>) {
            composerRef.startReusableNode()
            if (composerRef.inserting) {
                composerRef.createNode(rowFactory)
            } else {
                composerRef.useNode()
            }
            val rowEmitter = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerRef).set(rowPolicy, rowEmitter)

            val rowEmitterProp = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerRef).set(rowLocals, rowEmitterProp)

            val rowEmitCheck = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when inserting or when the remembered value differs
            // from the current hash.
            if (composerRef.inserting || composerRef.rememberedValue() != rowFinalize) {
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerRef).set(rowFinalize, rowEmitCheck)
            }

            val rowModifierEmitter = androidx.compose.ui.node.ComposeUiNode.SetModifier
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerRef).set(rowModifier, rowModifierEmitter)

            val rowScope = androidx.compose.foundation.layout.BoxScopeInstance
            // The button receives 44f and 130f, the same numbers as the node's 130 by 44 dp size.
            // Its content, QuickReplyBannerLambda(showAction), is remembered under key 1081111111.
            LabelComposables.Button(
                QuickReplyBannerDummy(userInfo),
                null,
                false,
                false,
                null,
                null,
                null,
                null,
                44f,
                130f,
                androidx.compose.runtime.internal.rememberComposableLambda(1081111111, true, QuickReplyBannerLambda(showAction), composerRef),
                composerRef,
                905969664,
                6,
                254,
            )
            // This group is opened and closed whether or not showAction is true, so toggling it
            // changes only this group's contents.
            composerRef.startReplaceGroup(-93691342)
            // Optional arrow image laid over the button
            if (showAction) {
                // The image modifier starts from plain Modifier, not the sized one, and BoxScope
                // align pins it to the top-end corner.
                val arrowModifier = with(rowScope) {
                    container.size(40.dp, 32.dp).align(androidx.compose.ui.Alignment.TopEnd)
                }
                // The image is shifted 16 dp toward the end and 16 dp up, so it overhangs the
                // node's top-end corner.
                val finalModifier = arrowModifier.offset(16f.dp, -16f.dp)
                GlideImageContentKt.GlideImage(
                    2131231358,
                    finalModifier,
                    null,
                    null,
                    null,
                    0f,
                    composerRef,
                    0,
                    60
                )
            }
            composerRef.endReplaceGroup()
            composerRef.endNode()
            // When a restart scope is returned, it reruns showUserInfo through
            // UserInfoContentLambda with the same three arguments; a null scope gets nothing.
            val restartScope = composerRef.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(UserInfoContentLambda(userInfo, showAction, changedFlags))
            }
        } else {
            androidx.compose.foundation.relocation.a_2.i()
            throw NullPointerException()
        }
    }
}

/*
 * Draws a full-size layout node with a loading animation inside it, and builds the node by driving
 * the Composer directly. When the changed flags and the composer allow it, the whole body is
 * skipped. Otherwise the node is created or reused, and its measure policy, composition locals,
 * key hash and modifier are written in that order. The animation is then composed as its child
 * before the node is closed. The measure policy comes from g_2.e with Alignment.Center.
 */
package app.inject

import androidx.appcompat.widget.l1_2
import androidx.compose.foundation.layout.fillMaxSize
import app.ui.state.loadingAnimation
import i0.g_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.materializeModifier

internal fun cropScreenContent(composer: Composer, i: Int) {
    if ((i and 11) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val fillElement = androidx.compose.ui.Modifier.fillMaxSize()
        val measurePolicy = g_2.e(androidx.compose.ui.Alignment.Center, false)
        val compositeKeyHash = composer.compoundKeyHash
        val compositionLocalMap = composer.currentCompositionLocalMap
        val combinedModifier = composer.materializeModifier(fillElement)
        val LayoutNode = androidx.compose.ui.node.ComposeUiNode.Constructor
        // The layout node can only be emitted through a compatible applier
        if (composer.applier !is androidx.compose.runtime.Applier) {
            androidx.compose.foundation.relocation.a_2.i()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // On first composition inserting is true, so a new node is built; on recomposition the
        // existing node is reused instead.
        if (composer.inserting) {
            composer.createNode(LayoutNode)
        } else {
            composer.useNode()
        }
        Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(compositionLocalMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
        val setin = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only for a new node or when it differs from the remembered
        // value, which avoids redundant writes.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {

            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(compositeKeyHash, setin)
        }
        Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(combinedModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
        // Composed between the node's start and end, so it becomes this node's child.
        loadingAnimation(null, 60, composer, 48, 1)

        // Pairs with startReusableNode above; without it the composer's groups are left
        // unbalanced.
        composer.endNode()

    }
}

/*
 * Draws a fixed-size call card by emitting Compose layout nodes by hand. The outer box is 150 by
 * 200 dp, with 12 dp rounded corners and a resource background, and holds a bottom gradient strip
 * and a top-centered column. The column stacks a 64 dp image, a 6 dp spacer and a 12 sp text. Each
 * layout node follows the same order: start a reusable node, create or reuse it, then set its
 * measure policy, composition locals, key hash and modifier. The column's node is opened while the
 * box's node is still open, so it nests inside it.
 */
package call.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materializeModifier
object CallScreenContent : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // When the masked change bits equal 2 and the composer reports skipping, the earlier
        // output is kept and no node is touched.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val baseModifier = androidx.compose.ui.Modifier
            val width = 150f
            // The same 150 dp width is reused by the gradient strip, so the strip spans the full
            // card width.
            val sizedModifier = baseModifier.size(width.dp, 200.dp)
            val cornerRadius = 12f
            val clippedModifier = sizedModifier.clip(androidx.compose.foundation.shape.RoundedCornerShape(cornerRadius.dp))
            // Each resource read is wrapped in its own replace group with a fixed key, which keeps
            // its position in the composition stable.
            composer.startReplaceGroup(-1327267736)
            val backgroundColor = androidx.compose.ui.res.colorResource(com.live.darling.R.color.mc, composer)
            composer.endReplaceGroup()
            val backgroundModifier = clippedModifier.background(backgroundColor)
            val boxMeasurePolicy = i0.g_2.e(androidx.compose.ui.Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocalMap = composer.currentCompositionLocalMap
            // materializeModifier resolves the background, clip and size chain against this
            // composer before it is stored on the node.
            val boxModifier = composer.materializeModifier(backgroundModifier)
            val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
            // Emit the layout node of the outer box
            if (composer.applier !is androidx.compose.runtime.Applier) {
                // If composer.k() is not an androidx.compose.runtime.Applier, no node can be emitted and this path always
                // throws.
                androidx.compose.foundation.relocation.a_2.i()
                throw NullPointerException()
            }
            // This node stays open until the second endNode at the end, so everything emitted in
            // between becomes its child.
            composer.startReusableNode()
            // When inserting, a new node is built from ComposeUiNode.Constructor; on recomposition
            // the existing node is reused instead.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
            // Each Updater.set writes one value to the node through the given setter: first the
            // measure policy, then the locals, the key hash and the modifier.
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(boxMeasurePolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(boxLocalMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when the node is new or when the remembered value
            // differs from it, so an unchanged recomposition skips that write.
            if (composer.inserting || !(composer.rememberedValue() == boxKeyHash)) {
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(boxKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(boxModifier, setModifier)
            val boxScope = androidx.compose.foundation.layout.BoxScopeInstance
            // The strip is 86 dp tall and aligned to BottomCenter, so in the 200 dp box it covers
            // 114 dp to 200 dp. Only its bottom corners are rounded, which matches the card's 12
            // dp corners.
            val gradientModifier = with(boxScope) {
                baseModifier.size(width.dp, 86.dp).clip(
                    androidx.compose.foundation.shape.RoundedCornerShape(0.0f.dp, 0.0f.dp, cornerRadius.dp, cornerRadius.dp)
                ).align(androidx.compose.ui.Alignment.BottomCenter)
            }
            // Both slots are filled below, so listOfNotNull yields a two-color list running from
            // color a7 at the top to color ta at the bottom.
            val gradientColors = arrayOfNulls<Color>(2)
            val startColor = androidx.compose.ui.res.colorResource(com.live.darling.R.color.a7, composer)
            gradientColors[0] = Color(startColor.toULong())
            val endColor = androidx.compose.ui.res.colorResource(com.live.darling.R.color.ta, composer)
            gradientColors[1] = Color(endColor.toULong())
            // The strip is emitted before the column, so inside the box the column is placed after
            // it and draws over it.
            androidx.compose.foundation.layout.Box(gradientModifier.background(androidx.compose.ui.graphics.Brush.verticalGradient(listOfNotNull(*gradientColors))), composer, 0)
            val horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
            // With 50 dp of top padding, the column starts 50 dp down. The image, spacer and text
            // add 64, 6 and about 14 dp, reaching roughly 134 dp, past the 114 dp where the
            // gradient begins.
            val columnModifier = with(boxScope) { baseModifier.align(androidx.compose.ui.Alignment.TopCenter) }.padding(top = 50f.dp)
            val columnMeasurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, horizontalAlignment, composer, 48)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnMaterializedModifier = composer.materializeModifier(columnModifier)
            // Emit the layout node of the inner column
            if (composer.applier !is androidx.compose.runtime.Applier) {
                androidx.compose.foundation.relocation.a_2.i()
                throw NullPointerException()
            }
            // This follows the same node sequence as the outer box; because it opens inside the
            // box's still-open node, the column becomes that node's child.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnMeasurePolicy, setMeasurePolicy)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnLocalMap, setLocalMap)
            if (composer.inserting || !(composer.rememberedValue() == columnKeyHash)) {
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnKeyHash, setKeyHash)
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnMaterializedModifier, setModifier)
            composer.startReplaceGroup(1654931432)
            // The painter is read by numeric drawable id rather than by an R field, and the image
            // is drawn with no content description.
            val painter = androidx.compose.ui.res.painterResource(2131231325, composer, 0)
            composer.endReplaceGroup()
            androidx.compose.foundation.Image(painter, null, baseModifier.size(64.dp), null, null, 0.0f, null, composer, 440, 120)
            androidx.compose.foundation.layout.Spacer(baseModifier.height(6.dp), composer)
            composer.startReplaceGroup(-1299261812)
            val text = androidx.compose.ui.res.stringResource(com.live.darling.R.string.tzz, composer)
            composer.endReplaceGroup()
            val fontSize = 12.sp
            val lineHeight = 14.sp
            // The text color m2 is read inline, and fontSize and lineHeight give 12 sp text on a
            // 14 sp line.
            androidx.compose.material3.Text(
                text, null, androidx.compose.ui.res.colorResource(com.live.darling.R.color.m2, composer), fontSize,
                null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 3072, 6, 130034
            )
            // The first endNode closes the column's node and the second closes the outer box's;
            // their order must mirror the two startReusableNode calls.
            composer.endNode()
            composer.endNode()
        }
    }
}

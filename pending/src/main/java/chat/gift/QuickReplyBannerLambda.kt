/*
 * Composes the inside of a row. It draws a 22 dp icon, a horizontal spacer, and then one layout
 * node whose column policy stacks a bold label over an optional smaller label. The showExtra value
 * captured at construction decides whether the second label is emitted, and UserInfoSection passes
 * an instance of this class as its button's content. Each resource lookup and the optional label
 * sit in their own replace groups, and all of them close before the node ends, so the group tree
 * keeps one shape across compositions.
 */
package chat.gift

import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.appcompat.widget.l1_2
import androidx.compose.material3.Text
import com.live.darling.R
import spacer.Spacers
import androidx.compose.ui.materializeModifier

public class QuickReplyBannerLambda(public val showExtra: Boolean) : Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int, Unit> {
    public override operator fun invoke(scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Composition is skipped only when the composer is skipping and changed masked with 81
        // equals 16. For example, changed 16 can skip, while changed 17 gives 17 and 81 = 17, so
        // it composes anyway.
        if ((changed and 81) != 16 || !composer.skipping) {
            composer.startReplaceGroup(1654931432)
            val painter = androidx.compose.ui.res.painterResource(2131231265, composer, 0)
            composer.endReplaceGroup()
            val modifier = androidx.compose.ui.Modifier

            // The null content description marks the icon as decorative, so accessibility services
            // do not announce it.
            androidx.compose.material3.Icon(
                painter,
                null,
                modifier.size(22.dp),
                0L,
                composer,
                440,
                8
            )
            Spacers.HorizontalSpacer(6f, composer, 6)
            // This is a column policy: Arrangement.Top places the labels from the top down, and
            // CenterHorizontally centers each label across the node's width.
            val rowPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(
                androidx.compose.foundation.layout.Arrangement.Top,
                androidx.compose.ui.Alignment.CenterHorizontally,
                composer,
                48
            )
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = composer.materializeModifier(modifier)
            val rowFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
            // Throws NullPointerException when composer.k() is not an androidx.compose.runtime.Applier, before any node is
            // emitted.
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                androidx.compose.foundation.relocation.a_2.i()
                throw NullPointerException()
            }
            // Emit the layout node that holds the two labels
            composer.startReusableNode()
            // A new node is created only while inserting; on recomposition the node already at
            // this position is reused.
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            // The node gets its measure policy, locals, key hash and modifier before any child is
            // emitted, so the labels are composed into a configured node.
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowLocals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val rowEmitCheck = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            // The key hash is written when inserting or when the remembered value differs from the
            // current hash, so an unchanged hash is not written again on recomposition.
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowKeyHash, rowEmitCheck)
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
            composer.startReplaceGroup(-1299261812)

            val label1Text = androidx.compose.ui.res.stringResource(R.string.dh, composer)
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1327267736)

            val label1Color = androidx.compose.ui.res.colorResource(R.color.qx, composer)
            composer.endReplaceGroup()
            // The first label uses 14 for font size and 17 for line height, with style androidx.compose.ui.text.font.FontWeight.W700.
            val label1FontSize = 14.sp
            val label1Line = 17.sp
            val baseLabelStyle = androidx.compose.ui.text.font.FontWeight.W700
            Text(
                label1Text,
                null,
                label1Color,
                label1FontSize,
                null,
                baseLabelStyle,
                null,
                0L,
                null,
                null,
                label1Line,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                199680,
                6,
                130002
            )
            // This group is opened and closed whether or not showExtra is true, so toggling the
            // flag changes only what sits inside this group.
            composer.startReplaceGroup(2126892722)
            if (showExtra) {
                composer.startReplaceGroup(-1299261812)

                val label2Text = androidx.compose.ui.res.stringResource(R.string.p6, composer)
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1327267736)

                val label2Color = androidx.compose.ui.res.colorResource(R.color.qx, composer)
                composer.endReplaceGroup()
                // The second label is smaller, 12 and 14, uses style androidx.compose.ui.text.font.FontWeight.W600 and has the same
                // color as the first.
                val label2FontSize = 12.sp
                val label2Line = 14.sp
                val altLabelStyle = androidx.compose.ui.text.font.FontWeight.W600

                Text(
                    label2Text,
                    null,
                    label2Color,
                    label2FontSize,
                    null,
                    altLabelStyle,
                    null,
                    0L,
                    null,
                    null,
                    label2Line,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    199680,
                    6,
                    130002
                )
            }
            // The showExtra group has to close before endNode, so that every group opened inside
            // the node also ends inside it.
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            // When the composer is skipping, the previous output for this group is kept, and the
            // icon, spacer and labels are not recomposed.
            composer.skipToGroupEnd()
        }
    }
}

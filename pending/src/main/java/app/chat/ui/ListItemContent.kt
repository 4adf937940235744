/*
 * Draws the row for one index. It builds a clickable, rounded box with a translucent white fill,
 * emits a layout node carrying that modifier, and places items[index] inside it as white W500
 * text. A tap goes through ListItemClickAction with the same list and callback.
 */
package app.chat.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.appcompat.widget.l1_2
import androidx.compose.foundation.text.selection.n1_2
import androidx.compose.material3.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materializeModifier

/**
 * 列表项内容 lambda
 * 绘制带半透明圆角背景、可点击的文字项
 */
class ListItemContent(
    private val items: List<String>,
    private val onClick: (String) -> Unit
) : (androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(
        scope: androidx.compose.foundation.lazy.LazyItemScope,
        index: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        // When bits 0x70 of changed are clear, the composer is asked about index: 32 if it differs
        // from the last composition, 16 if not; otherwise changed is used as given.
        val dirty = if ((changed and 0x70) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
        // 跳过未更改的组合
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            // Reached only when masked dirty equals 144 and the composer allows skipping; e.g.
            // changed 128 with an unchanged index gives dirty 144, so the whole row is skipped.
            composer.skipToGroupEnd()
        } else {
            val companion = androidx.compose.ui.Modifier
            // The 20dp corner radius is half the 40dp height, so both ends come out fully rounded.
            // The width grows with the text from 70dp up.
            val boxModifier = companion.height(40.dp).widthIn(min = 70.dp)
            val cornerRadius = 20f
            val clipped = boxModifier.clip(androidx.compose.foundation.shape.RoundedCornerShape(cornerRadius.dp))
            val color = Color.White
            // 背景为同色 20% 透明度
            val background = clipped.background(color.copy(alpha = 0.2f))
            val clickable = background.clickable(onClick = ListItemClickAction(index, items, onClick))
            val measurePolicy = i0.g_2.e(androidx.compose.ui.Alignment.Center, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(clickable)
            val nodeFactory = ComposeUiNode.Constructor
            if (composer.applier !is androidx.compose.runtime.Applier) {
                androidx.compose.foundation.relocation.a_2.i()
                throw NullPointerException()
            }
            // startReusableNode must be matched by endNode below. On first insertion a node is
            // built with ComposeUiNode.Constructor; otherwise the existing node is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // Written on insertion or when the hash differs from the remembered value, so a reused
            // node with the same hash skips this update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                Updater<ComposeUiNode>(composer).set(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val textModifier = companion.padding(horizontal = cornerRadius.dp)
            // Throws for an index outside items. ListItemsBuilder passes items.size alongside this
            // content.
            val text = items[index]
            val fontWeight = androidx.compose.ui.text.font.FontWeight.W500
            Text(
                text, textModifier, color, b.h_2.O(18, composer), null, fontWeight, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 197040, 0, 131024
            )
            composer.endNode()
        }
    }
}

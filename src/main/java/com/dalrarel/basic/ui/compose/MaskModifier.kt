package com.dalrarel.basic.ui.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement
import app.blur.BlurNode

/** Blurs the content with [radius] (the app's BlurNode) when [enabled]; otherwise leaves it as is. */
fun Modifier.applyMask(radius: Int, enabled: Boolean): Modifier =
    if (enabled) this.then(MaskElement(radius)) else this

private data class MaskElement(val radius: Int) : ModifierNodeElement<BlurNode>() {
    override fun create() = BlurNode(radius)

    override fun update(node: BlurNode) {
        if (node.radius != radius) {
            node.radius = radius
            node.onReset()
        }
    }
}

/*
 * Describes a Glide-backed painter as a modifier element that builds a `GlidePainterNode` with
 * separate loading and failure models. All eight constructor values take part in `equals`,
 * `hashCode` and `toString`, so any change makes the element unequal. Compose then hands the new
 * values to the existing node through `update` instead of creating a new one.
 */
package com.dalrarel.basic.ui.compose.image.glide

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ModifierNodeElement
import app.glide2.GlideExtension
import glide2.GlideLoadingModel
import glide2.GlideModel
import app.glide2.GlidePainterNode

/**
 * Unlike `GlideBackgroundElement`, this element has its own `failureModel` field, which is
 * compared, hashed and passed to the node separately from `loadingModel`.
 */
internal class GlidePainterElement(val alpha: Float, val alignment: Alignment, val colorFilter: ColorFilter?, val contentScale: ContentScale, val extension: GlideExtension, val nodeModel: GlideModel, val loadingModel: GlideLoadingModel?, val failureModel: GlideLoadingModel?) : ModifierNodeElement<GlidePainterNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlidePainterElement) return false

        if (nodeModel != other.nodeModel) return false
        if (loadingModel != other.loadingModel) return false
        if (failureModel != other.failureModel) return false
        if (alignment != other.alignment) return false
        if (contentScale != other.contentScale) return false
        // Comparing with `compareTo` makes NaN alpha equal to itself, keeping `equals` consistent
        // with `alpha.hashCode()`.
        if (alpha.compareTo(other.alpha) != 0) return false
        if (colorFilter != other.colorFilter) return false
        if (extension != other.extension) return false

        return true
    }

    /**
     * Eight fields go through the 31-multiplier chain. Nullable `loadingModel`, `failureModel` and
     * `colorFilter` add 0 when absent, so two elements differing only in a null versus a model
     * hashing to 0 collide but still fail `equals`.
     */
    override fun hashCode(): Int {
        var result = nodeModel.hashCode()
        result = 31 * result + (loadingModel?.hashCode() ?: 0)
        result = 31 * result + (failureModel?.hashCode() ?: 0)
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        result = 31 * result + extension.hashCode()
        return result
    }

    override fun create(): GlidePainterNode = GlidePainterNode(alpha, alignment, colorFilter, contentScale, extension, nodeModel, loadingModel, failureModel)
    /**
     * Runs only when the new element is unequal to the previous one. It reassigns every drawing
     * property even if just one changed.
     */
    override fun update(node: GlidePainterNode) {
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = alpha
        node.colorFilter = colorFilter
        // Here each model goes to its own position, unlike the background element, which repeats
        // `loadingModel`.
        node.update(nodeModel, loadingModel, failureModel, extension)
    }


    override fun toString(): String {
        return "GlidePainterElement(nodeModel=$nodeModel, loadingModel=$loadingModel, failureModel=$failureModel, alignment=$alignment, contentScale=$contentScale, alpha=$alpha, colorFilter=$colorFilter, extension=$extension)"
    }
}

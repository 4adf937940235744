/*
 * Describes a Glide-backed painter as a modifier element that builds a `PaddedPainterNode`. The
 * element carries seven values. `equals` and `hashCode` cover all of them, so any change makes the
 * element unequal and Compose calls `update` on the existing node instead of `create`.
 */
package com.dalrarel.basic.ui.compose.image.glide

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ModifierNodeElement
import app.glide2.GlideExtension
import glide2.GlideLoadingModel
import glide2.GlideModel
import app.glide2.PaddedPainterNode

internal class GlideBackgroundElement(val alpha: Float, val alignment: Alignment, val colorFilter: ColorFilter?, val contentScale: ContentScale, val extension: GlideExtension, val nodeModel: GlideModel, val loadingModel: GlideLoadingModel?) : ModifierNodeElement<PaddedPainterNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlideBackgroundElement) return false

        if (nodeModel != other.nodeModel) return false
        if (loadingModel != other.loadingModel) return false
        if (alignment != other.alignment) return false
        if (contentScale != other.contentScale) return false
        // `compareTo` treats NaN as equal to itself and `-0f` as different from `0f`, which
        // matches how `Float.hashCode` hashes those values.
        if (alpha.compareTo(other.alpha) != 0) return false
        if (colorFilter != other.colorFilter) return false
        if (extension != other.extension) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in the usual 31-multiplier chain, with null models or filters
        // contributing 0. With only `nodeModel` hashing to `h` and all else 0, the result is `31^6
        // * h`.
        var result = nodeModel.hashCode()
        result = 31 * result + (loadingModel?.hashCode() ?: 0)
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        result = 31 * result + extension.hashCode()
        return result
    }

    override fun create(): PaddedPainterNode = PaddedPainterNode(alpha, alignment, colorFilter, contentScale, extension, nodeModel, loadingModel)
    /**
     * Plain drawing properties are assigned directly. The models and extension go through
     * `node.update`, which receives all three together.
     */
    override fun update(node: PaddedPainterNode) {
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = alpha
        node.colorFilter = colorFilter
        // `loadingModel` is passed as both the second and third arguments, the slots where
        // `GlidePainterElement` passes its loading and failure models.
        node.update(nodeModel, loadingModel, loadingModel, extension)
    }

    override fun toString(): String {
        return "GlideBackgroundElement(nodeModel=$nodeModel, loadingModel=$loadingModel, alignment=$alignment, contentScale=$contentScale, alpha=$alpha, colorFilter=$colorFilter, extension=$extension)"
    }
}

/*
 * Supplies the two SizeProvider implementations. One gets its size from the node's measure through
 * a StateFlow, so awaitSize suspends until setSize is called. The other returns a fixed size at
 * once and ignores measuring.
 */
package app.glide2

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/** The size comes from the node's measure: awaitSize waits for the first one. */
class UnspecifiedSizeProvider : SizeProvider {
    /**
     * null means not measured yet. The most recent measure replaces the earlier one.
     */
    private val size = MutableStateFlow<ImageSize?>(null)

    /**
     * The first non-null value resumes the waiter. Later measures do not affect a waiter that has
     * already resumed.
     */
    override suspend fun awaitSize(): ImageSize = size.filterNotNull().first()

    override fun hasSize() = size.value != null

    override fun setSize(constraints: Constraints) {
        // Each unbounded axis becomes the matching UNBOUNDED side, e.g. max width 300 with
        // unbounded height gives 300 and UNBOUNDED.height.
        size.value = ImageSize(
            if (constraints.hasBoundedWidth) constraints.maxWidth else ImageSize.UNBOUNDED.width,
            if (constraints.hasBoundedHeight) constraints.maxHeight else ImageSize.UNBOUNDED.height,
        )
    }

    override fun getSize() = size.value
}

/** A fixed size (GlideExtension.resolveSize); measuring does not change it. */
class IdentityMapValueProvider(fixed: Size) : SizeProvider {
    /**
     * toInt truncates, so 200.7 becomes 200, and a NaN side becomes 0.
     */
    private val size = ImageSize(fixed.width.toInt(), fixed.height.toInt())

    override suspend fun awaitSize() = size

    override fun hasSize() = true

    override fun setSize(constraints: Constraints) {}

    override fun getSize() = size
}

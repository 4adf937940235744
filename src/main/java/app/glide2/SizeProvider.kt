/*
 * Image target size set from layout Constraints; readable at once or awaited by suspending.
 */
package app.glide2

import androidx.compose.ui.unit.Constraints

interface SizeProvider {
    suspend fun awaitSize(): ImageSize

    fun hasSize(): Boolean

    fun setSize(constraints: Constraints)

    fun getSize(): ImageSize?
}

/*
 * Composition locals through which ancestors supply the chip and label click handlers and the
 * LookingItem list, defaulting to no-ops and an empty list.
 */
package app.orientation

import androidx.compose.runtime.compositionLocalOf
import com.live.darling.data.model.relation.LookingItem

object LookingLocals {
    val LocalLookingChipClick = compositionLocalOf<() -> Unit> { NoOpChipClick }
    val LocalLookingLabelClick = compositionLocalOf<() -> Unit> { NoOpLabelClick }
    val LocalLookingItems = compositionLocalOf<List<LookingItem>> { emptyList() }
}

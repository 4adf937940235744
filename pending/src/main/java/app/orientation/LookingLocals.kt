package app.orientation

import kotlin.collections.u_2
import app.compose.util.y_2

object LookingLocals {
    /**
     * Handlers default to no-op objects, so taps are ignored until replaced.
     */
    val LocalLookingChipClick = y_2.c<() -> Unit> { NoOpChipClick }
    val LocalLookingLabelClick = y_2.c<() -> Unit> { NoOpLabelClick }
    val LocalLookingItems = y_2.c { u_2 }
}

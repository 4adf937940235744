package app.helpers

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** Text sizes given in dp (the tab rows' titles and badges). */
object TextUnits {
    /** The sp that is [dp] at the current density. */
    @Composable
    fun dpToSp(dp: Dp): TextUnit = CommonHelper.dpToPxComposable(dp.value)
}

package app.ui.unit

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A text size in sp that ignores the user's font scale. */
@Composable
fun nonScaledSp(size: Float): TextUnit = (size / LocalDensity.current.fontScale).sp

/** This number as a text size in sp that ignores the user's font scale. */
val Number.nonScaledSp: TextUnit
    @Composable get() = nonScaledSp(toFloat())

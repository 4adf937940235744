package app.debug

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.image.blur.BlurConfig

class ComputeSizeAction(
    private val widthState: MutableFloatState,
    private val heightState: MutableFloatState,
    private val sizeState: MutableState<BlurConfig?>,
) : Function0<Unit> {
    override fun invoke() {
        // Scales by 24, adds 1, then truncates. For example, a value of 0.5 gives 13, and 0 gives 1.
        val widthPx = (widthState.floatValue * 24f + 1f).toInt()
        val heightPx = (heightState.floatValue * 24f + 1f).toInt()
        sizeState.value = BlurConfig(widthPx, heightPx)
    }
}

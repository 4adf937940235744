package app.debug

import androidx.compose.runtime.MutableState
import app.image.blur.BlurConfig

class ComputeSizeAction(
    private val widthState: x0.m1_2,
    private val heightState: x0.m1_2,
    private val sizeState: MutableState<BlurConfig>,
) : Function0<Unit> {
    override fun invoke() {
        // Scales by 24, adds 1, then truncates. For example, a() of 0.5 gives 13, and 0 gives 1.
        val widthPx = (widthState.a() * 24f + 1f).toInt()
        val heightPx = (heightState.a() * 24f + 1f).toInt()
        sizeState.value = BlurConfig(widthPx, heightPx)
    }
}

/*
 * Drives one pulse on the owner box's scale animatable, lasting about 500 ms in total.
 */
package cytetra

import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

class EmojiPulseAnimation(private val owner: AnimatedEmojiBox) {
  // 放大后回弹，停留片刻再回调
  suspend fun run(onFinished: () -> Unit) {
    // Resets any scale left partway when a newer event cancelled the previous pulse.
    owner.scaleAnimatable.snapTo(1f)

    owner.scaleAnimatable.animateTo(1.1f, tween(100))
    owner.scaleAnimatable.animateTo(1.0f, tween(100))
    delay(300)
    onFinished()
  }
}

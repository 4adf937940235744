/*
 * Holds the state of an emoji box that shows the current emoji and pulses its scale on request.
 * launchAction emits a finish callback on a shared flow from a main-thread scope. render collects
 * that flow and runs one pulse per callback, taking the box's aspect ratio from sizeState and its
 * scale from the animatable.
 */
package cytetra

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest

class AnimatedEmojiBox {
  val currentEmoji = mutableStateOf<EmojiDetail?>(null)

  val scaleAnimatable = Animatable(1.0f)
  val sizeState = mutableFloatStateOf(1.0f)

  // 每个事件为动画结束后的回调
  val eventChannel = MutableSharedFlow<() -> Unit>()
  val scope = MainScope()

  /** Runs [onFinished] once the box's pulse animation (started by this event) ends. */
  fun launchAction(onFinished: () -> Unit) {
    // The flow has no replay or buffer, so an event emitted while render is not collecting has no
    // subscriber and is dropped, and its callback never runs.
    scope.launch { eventChannel.emit(onFinished) }
  }

  @Composable
  fun render() {
    LaunchedEffect(Unit) {
      // collectLatest cancels a pulse still running when a newer callback arrives, so the older
      // callback is never invoked.
      eventChannel.collectLatest { onFinished ->
        EmojiPulseAnimation(this@AnimatedEmojiBox).run(onFinished)
      }
    }

    val scale = scaleAnimatable.value
    Box(
      modifier = Modifier.fillMaxSize().aspectRatio(sizeState.floatValue).scale(scale, scale),
    ) {
      currentEmoji.value?.render()
    }
  }
}

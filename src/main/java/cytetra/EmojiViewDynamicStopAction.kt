/*
 * Wraps a dynamic emoji as a no-argument callback that reports play error to the view.
 */
package cytetra

import com.live.darling.design.emoji.EmojiView

class EmojiViewDynamicStopAction(
  private val view: EmojiView,
  private val detail: DynamicEmojiDetail,
) : () -> Unit {
  override fun invoke() {
    view.onPlayError(detail)
  }
}

/*
 * Wraps a local emoji as a no-argument callback that reports play error to the view.
 */
package cytetra

import com.live.darling.design.emoji.EmojiView

class EmojiViewLocalStopAction(
  private val view: EmojiView,
  private val detail: LocalPlayEmojiDetail,
) : () -> Unit {
  override fun invoke() {
    view.onPlayError(detail)
  }
}

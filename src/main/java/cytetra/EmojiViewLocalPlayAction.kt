/*
 * Wraps a local emoji as a no-argument callback that reports play start to the view.
 */
package cytetra

import com.live.darling.design.emoji.EmojiView

class EmojiViewLocalPlayAction(
  private val view: EmojiView,
  private val detail: LocalPlayEmojiDetail,
) : () -> Unit {
  override fun invoke() {
    view.onPlayStart(detail)
  }
}

/*
 * Wraps a dynamic emoji as a no-argument callback that reports play start to the view.
 */
package cytetra

import com.live.darling.design.emoji.EmojiView

class EmojiViewDynamicPlayAction(
  private val view: EmojiView,
  private val detail: DynamicEmojiDetail,
) : () -> Unit {
  override fun invoke() {
    view.onPlayStart(detail)
  }
}

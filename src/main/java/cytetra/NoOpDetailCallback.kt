package cytetra

/**
 * Callback that ignores every detail, null included.
 */
object NoOpDetailCallback : (EmojiDetail?) -> Unit {
  override fun invoke(detail: EmojiDetail?) {
  }

  /** An emoji's end state shown (EmojiView): nothing to do. */
  fun onEndIcon() {
  }
}

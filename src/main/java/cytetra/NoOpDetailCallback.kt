package cytetra

/**
 * Callback that ignores every detail, null included.
 */
object NoOpDetailCallback : (CyteTra?) -> Unit {
  override fun invoke(detail: CyteTra?) {
  }

  /** An emoji's end state shown (EmojiView): nothing to do. */
  fun onEndIcon() {
  }
}

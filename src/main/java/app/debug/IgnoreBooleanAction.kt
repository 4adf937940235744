package app.debug

/**
 * A single shared instance, so callers pass it without allocating a new handler.
 */
object IgnoreBooleanAction : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        // Intentionally does nothing.
    }
}

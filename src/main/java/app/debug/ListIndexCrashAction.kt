package app.debug

/**
 * Invoking always throws, because a two-element list has no index 3.
 */
private object ListIndexCrashAction : () -> Unit {
    override fun invoke() {
        // Deliberately triggers an IndexOutOfBoundsException.
        listOf(0, 1)[3]
    }
}

package app.login.ui

/** Maps every item to null. */
object NullMapper : (Any?) -> Any? {
    /**
     * Ignores its input, so every index maps to the same null.
     */
    override fun invoke(item: Any?): Any? = null
}

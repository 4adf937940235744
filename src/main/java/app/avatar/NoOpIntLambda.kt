package app.avatar

/**
 * Singleton Int callback that ignores its argument and does nothing.
 */
internal object NoOpIntLambda : (Int) -> Unit {
    override fun invoke(tab: Int) = Unit
}

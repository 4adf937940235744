package app.ui.components

/**
 * Callback that does nothing.
 */
object NoOpAction : () -> Unit {
    /**
     * One shared instance serves every caller, and invoking it has no effect.
     */
    override fun invoke() {}
}

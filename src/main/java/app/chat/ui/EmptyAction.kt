package app.chat.ui

/** Empty action lambda. */
object EmptyAction : () -> Unit {
    /**
     * Does nothing; used where a callback is required but no reaction is wanted.
     */
    override fun invoke() {}
}

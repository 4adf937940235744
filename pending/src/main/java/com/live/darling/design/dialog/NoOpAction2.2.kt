package com.live.darling.design.dialog

/**
 * Default no-op action.
 */
object NoOpAction2 : () -> Unit {
    /**
     * A single shared object, so it can be passed as a default callback without creating a new
     * lambda.
     */
    override fun invoke() {}
}

/*
 * Runs the optional before hook, if one is given, and then the action, as one no-argument
 * callback.
 */
package com.live.darling.design.dialog

class ChainedActionRunner(
    private val before: (() -> Unit)?,
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        before?.invoke()
        action()
    }
}

/*
 * Always runs the optional before hook, but runs the action only when shouldRun, which is fixed at
 * construction, is true.
 */
package com.live.darling.design.dialog

class ConditionalActionRunner(
    private val before: (() -> Unit)?,
    private val action: () -> Unit,
    private val shouldRun: Boolean,
) : () -> Unit {
    override fun invoke() {
        before?.invoke()
        if (shouldRun) {
            action()
        }
    }
}

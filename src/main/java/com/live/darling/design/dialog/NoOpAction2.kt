/*
 * Shared action that does nothing when invoked; it is the default click.
 */
package com.live.darling.design.dialog

object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}

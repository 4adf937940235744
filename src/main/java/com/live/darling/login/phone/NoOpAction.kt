/*
 * Provides a shared zero-argument callback that does nothing when invoked.
 */
package com.live.darling.login.phone

object NoOpAction : () -> Unit {

    override fun invoke() {
    }
}

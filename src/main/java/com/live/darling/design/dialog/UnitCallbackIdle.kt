/*
 * Shared callback that does nothing, for places that need a non-null () -> Unit.
 */
package com.live.darling.design.dialog

object UnitCallbackIdle : () -> Unit {
    override fun invoke() {
    }
}

/*
 * Object-level do-nothing () -> Unit, usable wherever a callback must be supplied.
 */
package com.live.darling.design.dialog

object UnitCallbackStub : () -> Unit {
    override fun invoke() {
    }
}

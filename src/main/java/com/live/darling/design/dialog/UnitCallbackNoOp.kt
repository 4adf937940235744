/*
 * Singleton empty callback; invoking it has no effect and returns Unit.
 */
package com.live.darling.design.dialog

object UnitCallbackNoOp : () -> Unit {
    override fun invoke() {
    }
}

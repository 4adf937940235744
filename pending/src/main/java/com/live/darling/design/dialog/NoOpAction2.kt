package com.live.darling.design.dialog

/**
 * A shared do-nothing action, used as the default click of a selection.
 */
object NoOpAction2 : () -> Unit { override fun invoke() {} }

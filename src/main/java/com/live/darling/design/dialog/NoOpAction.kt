/*
 * Shared stateless action that does nothing when invoked, for optional click slots.
 */
package com.live.darling.design.dialog

object NoOpAction : () -> Unit {
	override fun invoke() {
		
	}
}

/*
 * Shared do-nothing callback for places that require a click action.
 */
package call.ui

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}

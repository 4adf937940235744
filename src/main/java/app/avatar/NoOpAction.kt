/*
 * A zero-argument callback that does nothing, for places that require a Function0.
 */
package app.avatar

object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}

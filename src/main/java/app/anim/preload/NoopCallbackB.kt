/*
 * A shared callback that takes no arguments and does nothing when invoked.
 */
package app.anim.preload

object NoopCallbackB : Function0<Unit> {
    override fun invoke() {
    }
}

/*
 * Wraps a no-argument action so that invoking this object simply runs it.
 */
package call.ui

internal class RunLambda(private val action: Function0<Unit>) : Function0<Unit> {
    override operator fun invoke() {
        action()
    }
}

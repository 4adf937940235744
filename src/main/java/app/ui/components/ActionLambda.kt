/*
 * Wraps a no-argument action so that invoking the object runs it.
 */
package app.ui.components

class ActionLambda(val action: () -> Unit) : Function0<Unit> {
    override operator fun invoke() = action()
}

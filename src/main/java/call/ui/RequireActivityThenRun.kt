/*
 * Ends the call session on the fragment's activity first, then runs the wrapped action.
 */
package call.ui

import app.result.CallSessionEnder

internal class RequireActivityThenRun(private val fragment: CallingInFragment, private val action:
    Function0<Unit>) : Function0<Unit> {
    override operator fun invoke() {
        CallSessionEnder.end(fragment.requireActivity())
        action()
    }
}

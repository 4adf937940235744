package app.login.ui

/**
 * Passes the captured [state] to [c3.d0_2.a] together with the receiver
 * this lambda is invoked on.
 */
class StateApplyLambda(
    private val state: c3.a0_2
) : (k2.c0_2) -> Unit {

    override fun invoke(drawScope: k2.c0_2) {
        // Argument order matters: the invoked receiver goes first, then the captured state.
        c3.d0_2.a(drawScope, state)
    }
}

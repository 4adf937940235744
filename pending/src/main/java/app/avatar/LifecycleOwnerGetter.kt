package app.avatar

import androidx.lifecycle.u_2

private class LifecycleOwnerGetter(
    private val owner: u_2
) : () -> u_2 {
    /**
     * Always returns the owner given at construction, never a new one.
     */
    override fun invoke(): u_2 = owner
}

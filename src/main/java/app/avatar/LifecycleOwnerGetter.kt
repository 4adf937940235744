/*
 * Returns the lifecycle owner it was built with on every invocation.
 */
package app.avatar

private class LifecycleOwnerGetter(
    private val owner: androidx.lifecycle.LifecycleOwner
) : () -> androidx.lifecycle.LifecycleOwner {
    override fun invoke(): androidx.lifecycle.LifecycleOwner = owner
}

/*
 * Lifecycle hooks for BaseFragment. Each hook receives the fragment that fired it, so one observer
 * instance can serve several fragments and still tell them apart.
 */
package app.base2

/** What [BaseFragment] tells its lifecycle observers ([BaseFragment.lifecycleObservers]). */
interface FragmentLifecycleCallbacks {
    fun create(fragment: BaseFragment)

    fun start(fragment: BaseFragment)

    fun resume(fragment: BaseFragment)

    fun pause(fragment: BaseFragment)

    fun stop(fragment: BaseFragment)

    fun destroy(fragment: BaseFragment)

    fun viewCreated(fragment: BaseFragment)
}

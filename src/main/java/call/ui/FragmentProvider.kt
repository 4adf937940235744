/*
 * Hands back the CallHostFragment itself wherever a LifecycleOwner producer is expected.
 */
package call.ui

class FragmentProvider(private val fragment: CallHostFragment) : Function0<androidx.lifecycle.LifecycleOwner> {
    override fun invoke(): androidx.lifecycle.LifecycleOwner {
        return fragment
    }
}

/*
 * Casts the fragment returned by provider to ViewModelStoreOwner, which an androidx Fragment
 * implements.
 */
package app.chat.ui

class ViewModelStoreOwnerLambda(private val provider: FragmentProvider) :
    () -> androidx.lifecycle.ViewModelStoreOwner {
    override fun invoke(): androidx.lifecycle.ViewModelStoreOwner {
        return provider() as androidx.lifecycle.ViewModelStoreOwner
    }
}

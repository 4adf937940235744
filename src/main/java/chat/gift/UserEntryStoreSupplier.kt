/*
 * Casts the UserFragmentProvider result to ViewModelStoreOwner; a non-owner value makes the call
 * throw.
 */
package chat.gift

import androidx.lifecycle.ViewModelStoreOwner

class UserEntryStoreSupplier(
    private val provider: UserFragmentProvider
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner =
        provider.invoke() as ViewModelStoreOwner
}

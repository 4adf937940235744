/*
 * Casts what OwnerFragmentProvider returns to ViewModelStoreOwner; a value that is not an owner
 * makes the cast throw.
 */
package chat.gift

import androidx.lifecycle.ViewModelStoreOwner

class UserStoreSupplier(
    private val provider: OwnerFragmentProvider
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner =
        provider.invoke() as ViewModelStoreOwner
}

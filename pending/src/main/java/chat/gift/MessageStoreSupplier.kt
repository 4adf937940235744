/*
 * Wraps a HostFragmentProvider and casts each value it returns to ViewModelStoreOwner, so a
 * non-owner value makes the call throw.
 */
package chat.gift

import androidx.lifecycle.ViewModelStoreOwner

class MessageStoreSupplier(
    private val provider: HostFragmentProvider
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner =
        provider.invoke() as ViewModelStoreOwner
}

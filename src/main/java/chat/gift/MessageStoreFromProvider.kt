/*
 * Casts what the wrapped MessageFragmentProvider returns to ViewModelStoreOwner; a value that is
 * not an owner makes the cast throw.
 */
package chat.gift

import androidx.lifecycle.ViewModelStoreOwner

class MessageStoreFromProvider(
    private val provider: MessageFragmentProvider
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner =
        provider.invoke() as ViewModelStoreOwner
}

/*
 * Returns the LifecycleOwner passed in, typed as Any?, on each call.
 */
package chat.gift

import androidx.lifecycle.LifecycleOwner

class MessageOwnerProvider(
    private val owner: LifecycleOwner
) : () -> Any? {
    override fun invoke(): Any? = owner
}

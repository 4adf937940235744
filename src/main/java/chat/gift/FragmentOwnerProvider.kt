/*
 * Returns the LifecycleOwner it was built with, typed as Any?, on every call.
 */
package chat.gift

import androidx.lifecycle.LifecycleOwner

class FragmentOwnerProvider(
    private val owner: LifecycleOwner
) : () -> Any? {
    override fun invoke(): Any? = owner
}

/*
 * Hands back the LifecycleOwner it holds, typed as Any?, on each call.
 */
package chat.gift

import androidx.lifecycle.LifecycleOwner

class ViewModelOwnerProvider(
    private val owner: LifecycleOwner
) : () -> Any? {
    override fun invoke(): Any? = owner
}

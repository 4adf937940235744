/*
 * Supplies the given dialog fragment as a LifecycleOwner each time this function is called.
 */
package call.ui

import gift.BaseDialogFragment

internal class StoreOwnerProvider(private val owner: BaseDialogFragment) : (() -> androidx.lifecycle.LifecycleOwner) {
    override fun invoke(): androidx.lifecycle.LifecycleOwner {
        return owner
    }
}

package call.ui

import androidx.lifecycle.u_2

internal class StoreOwnerProvider(private val owner: BaseDialogFragment) : (() -> u_2) {
    /**
     * Returns the dialog fragment itself as the owner, never a new object.
     */
    override fun invoke(): u_2 {
        return owner
    }
}

/*
 * Supplies the ViewModelStore of whatever ViewModelUtils.unwrapViewModel returns for the lazy
 * owner.
 */
package app.room.ui4

import androidx.lifecycle.ViewModelStore
import app.base2.ViewModelUtils

internal class ViewModelStoreProvider2(private val owner: Lazy<Any?>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ViewModelUtils.unwrapViewModel(owner).viewModelStore
    }
}

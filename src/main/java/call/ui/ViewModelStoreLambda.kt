/*
 * Each call passes the lazy owner to ViewModelUtils.unwrapViewModel and returns the resulting
 * ViewModelStore.
 */
package call.ui

import androidx.lifecycle.ViewModelStore
import app.base2.ViewModelUtils

internal class ViewModelStoreLambda(private val owner: Lazy<*>) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        return ViewModelUtils.unwrapViewModel(owner).viewModelStore
    }
}

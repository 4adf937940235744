/*
 * Returns the activity's view model store, read from the activity each time it is invoked.
 */
package app.avatar

import androidx.lifecycle.ViewModelStore
import androidx.activity.ComponentActivity

private class ViewModelStoreGetter(
    private val owner: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.viewModelStore
}

/*
 * Returns the viewModelStore of the value ViewModelUtils.unwrapViewModel gives for the lazy entry,
 * on every call.
 */
package chat.gift

import androidx.lifecycle.ViewModelStore
import app.base2.ViewModelUtils

class UserStoreGetter(
    private val entry: Lazy<Any?>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val content = ViewModelUtils.unwrapViewModel(entry)
        return content.viewModelStore
    }
}

/*
 * On each call, returns the viewModelStore of the value that ViewModelUtils.unwrapViewModel gives
 * for the lazy entry.
 */
package chat.gift

import androidx.lifecycle.ViewModelStore
import app.base2.ViewModelUtils

class MessageStoreGetter(
    private val entry: Lazy<Any?>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val content = ViewModelUtils.unwrapViewModel(entry)
        return content.viewModelStore
    }
}

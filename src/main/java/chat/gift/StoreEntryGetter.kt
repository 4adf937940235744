/*
 * Reads the viewModelStore of whatever ViewModelUtils.unwrapViewModel yields for the lazy entry,
 * on each call.
 */
package chat.gift

import androidx.lifecycle.ViewModelStore
import app.base2.ViewModelUtils

class StoreEntryGetter(
    private val entry: Lazy<Any?>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val content = ViewModelUtils.unwrapViewModel(entry)
        return content.viewModelStore
    }
}

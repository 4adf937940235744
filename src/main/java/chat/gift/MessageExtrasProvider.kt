/*
 * Gives CreationExtras from the optional function when it yields non-null; otherwise from the
 * lazily resolved owner's default extras, and empty extras when the owner has none.
 */
package chat.gift

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.base2.ViewModelUtils

class MessageExtrasProvider(
    private val extras: (() -> CreationExtras?)? = null,
    private val entry: Lazy<Any?>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // When the function returns null, the owner lookup runs, the same as when no function is
        // given.
        if (extras != null) {
            val result = extras.invoke()
            if (result != null) {
                return result
            }
        }

        val owner = ViewModelUtils.unwrapViewModel(entry)
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}

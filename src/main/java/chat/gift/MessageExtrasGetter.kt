/*
 * Supplies CreationExtras in priority order: a non-null result of the optional extras function,
 * then the resolved owner's default extras if it implements HasDefaultViewModelProviderFactory,
 * else CreationExtras.Empty.
 */
package chat.gift

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.base2.ViewModelUtils

class MessageExtrasGetter(
    private val extras: (() -> CreationExtras?)? = null,
    private val entry: Lazy<Any?>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A function that returns null falls through to the owner lookup, just as a missing
        // function does.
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

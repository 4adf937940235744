/*
 * Supplies CreationExtras for a view model. A producer, when present, wins; otherwise the
 * unwrapped owner's default extras are used, falling back to CreationExtras.Empty when the owner
 * offers none.
 */
package app.room.ui4

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.base2.ViewModelUtils

internal class DefaultViewModelExtrasProvider(private val owner: Lazy<Any?>) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null
    override fun invoke(): CreationExtras {
        val r = extrasProducer?.invoke()
        if (r != null) return r
        val ownerRef = ViewModelUtils.unwrapViewModel(owner) as? HasDefaultViewModelProviderFactory
        return ownerRef?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}

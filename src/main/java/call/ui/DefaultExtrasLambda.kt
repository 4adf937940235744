/*
 * Supplies CreationExtras for creating a ViewModel. It returns an explicit producer's result if
 * that yields extras. Otherwise it returns the lazily resolved owner's default extras when the
 * owner offers a default factory, and empty extras in any other case.
 */
package call.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultExtrasLambda(
    private val backStackEntry: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        val invoke = extrasProducer?.let { it.invoke() }
        if (invoke != null) {
            return invoke
        }

        // Fall back to the owner's default extras, or none at all
        val owner = backStackEntry.value
        val hasDefaultExtras = owner as? HasDefaultViewModelProviderFactory
        if (hasDefaultExtras != null) {
            return hasDefaultExtras.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }
}

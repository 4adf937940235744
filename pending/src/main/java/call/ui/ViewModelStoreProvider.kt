package call.ui

import androidx.lifecycle.u0_2

internal class ViewModelStoreProvider(private val provider: ViewModelStoreOwnerHolder) : (() -> u0_2?) {
    override fun invoke(): u0_2? {
        // Delegates to the holder, and a null result is passed through unchanged.
        return provider.invoke()
    }
}

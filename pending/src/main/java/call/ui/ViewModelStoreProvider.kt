/*
 * Adapts the holder into a plain function that returns its ViewModelStoreOwner, which may be null.
 */
package call.ui

internal class ViewModelStoreProvider(private val provider: ViewModelStoreOwnerHolder) : (() -> androidx.lifecycle.ViewModelStoreOwner?) {
    override fun invoke(): androidx.lifecycle.ViewModelStoreOwner? {
        return provider.invoke()
    }
}

/*
 * Forces the Lazy owner, casts it to ViewModelStoreOwner and returns its viewModelStore.
 */
package app.chat.ui

/**
 * 获取 ViewModelStore 的 lambda
 */
class ViewModelStoreProvider(
    private val owner: Lazy<*>
) : () -> Any {
    override fun invoke(): Any =
        (owner.value as androidx.lifecycle.ViewModelStoreOwner).viewModelStore
}

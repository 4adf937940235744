package app.chat.ui

/**
 * 获取 ViewModelCreationExtras 的 lambda
 * 优先返回初始化器结果，否则取所有者的 defaultViewModelCreationExtras，没有则返回空的 Extras
 */
class ViewModelCreationExtrasProvider(
    private val owner: Lazy<*>
) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    private val provider: (() -> androidx.lifecycle.viewmodel.CreationExtras)? = null

    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        // 优先返回初始化器结果
        // 如果初始化器存在且返回了有效的 ViewModelCreationExtras，直接返回
        provider?.invoke()?.let { return it }
        // 否则，使用所有者的 defaultViewModelCreationExtras
        val storeOwner = owner.value as androidx.lifecycle.ViewModelStoreOwner
        // An owner that is not androidx.lifecycle.i_2 gets androidx.lifecycle.viewmodel.CreationExtras.Empty instead of an error.
        return if (storeOwner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            androidx.lifecycle.viewmodel.CreationExtras.Empty
        }
    }
}

package app.chat.ui

/**
 * 获取 ViewModelStore 的 lambda
 */
class ViewModelStoreProvider(
    private val owner: Lazy<*>
) : () -> Any {
    override fun invoke(): Any =
        sb.x_2.a(owner).viewModelStore
}

/*
 * Yields the CreationExtras of the activity hosting the fragment.
 */
package app.chat.ui

/**
 * 获取 ViewModelCreationExtras 的 lambda
 * 用于优先返回初始化器结果，否则使用 fragment.requireActivity().defaultViewModelCreationExtras
 */
class ActivityCreationExtrasProvider(
    private val fragment: ChatStartupFragment
) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    private val initializer: (() -> androidx.lifecycle.viewmodel.CreationExtras)? = null

    /**
     * The activity is read on every call, and requireActivity throws IllegalStateException when
     * the fragment is not attached, so invoke must only run while attached.
     */
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        // 优先返回初始化器结果
        // 如果初始化器存在且返回了有效的 ViewModelCreationExtras，直接返回
        initializer?.invoke()?.let { return it }
        // 否则，使用 requireActivity().defaultViewModelCreationExtras
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}

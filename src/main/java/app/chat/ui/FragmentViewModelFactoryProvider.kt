/*
 * Returns the hosting activity's default ViewModel factory typed as Any; requireActivity throws if
 * the fragment is detached.
 */
package app.chat.ui

/**
 * 获取 requireActivity().defaultViewModelProviderFactory 的 lambda
 */
class FragmentViewModelFactoryProvider(
    private val fragment: ChatStartupFragment
) : () -> Any {
    override fun invoke(): Any {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

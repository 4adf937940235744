package app.chat.ui

import androidx.fragment.app.Fragment

/**
 * 获取 Fragment 的 lambda
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * This always returns the same captured fragment and keeps a strong reference to it.
     */
    override fun invoke(): Fragment = fragment
}

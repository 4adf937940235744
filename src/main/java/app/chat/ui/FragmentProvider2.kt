/*
 * Returns the wrapped ChatStartupFragment as a Fragment, the same instance every call.
 */
package app.chat.ui

import androidx.fragment.app.Fragment

class FragmentProvider2(
    private val fragment: ChatStartupFragment
) : Function0<Fragment> {
    override fun invoke() = fragment
}

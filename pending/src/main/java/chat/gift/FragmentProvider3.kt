/*
 * Wraps a ChatFragment as a lambda that returns it as a plain Fragment.
 */
package chat.gift

import androidx.fragment.app.Fragment
import chatting.ChatFragment

class FragmentProvider3(fragment: ChatFragment) : () -> Fragment {
    private val fragment: Fragment = fragment

    override fun invoke() = fragment
}

/*
 * Returns the held Fragment, typed as Any?, every time it is called.
 */
package chat.gift

import androidx.fragment.app.Fragment

class UserFragmentProvider(
    private val fragment: Fragment
) : () -> Any? {
    override fun invoke(): Any? = fragment
}

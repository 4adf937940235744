/*
 * Returns the Fragment given at construction, typed as Any?, on each call.
 */
package chat.gift

import androidx.fragment.app.Fragment

class MessageFragmentProvider(
    private val fragment: Fragment
) : () -> Any? {
    override fun invoke(): Any? = fragment
}

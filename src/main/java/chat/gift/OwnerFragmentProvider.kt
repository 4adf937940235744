/*
 * Returns the Fragment it holds, typed as Any?, on every call.
 */
package chat.gift

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(private val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any? = fragment
}

/*
 * Returns the fragment it was built with, every time it is invoked.
 */
package app.room.ui4

import androidx.fragment.app.Fragment

class ParentFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

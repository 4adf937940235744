/*
 * Supplies the match fragment's parent on each call, and requireParentFragment throws if there is
 * none.
 */
package call.ui

import androidx.fragment.app.Fragment

class ParentFragmentProvider(private val fragment: MatchFragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment.requireParentFragment()
}

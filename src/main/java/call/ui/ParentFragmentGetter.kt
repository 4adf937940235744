/*
 * Supplies the host CallFragment's parent fragment when invoked; requireParentFragment throws if
 * the host has none at that moment.
 */
package call.ui

import androidx.fragment.app.Fragment

class ParentFragmentGetter(private val host: CallFragment) : () -> Fragment {
    override fun invoke(): Fragment = host.requireParentFragment()
}
